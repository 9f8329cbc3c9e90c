/*
 * Immutable pair of a result code and a text, both fixed by the constructor; what the text is
 * depends on the code, so read getCode first.
 */
package cz.mitalor.mpizza.models;

/**
 * Reply to a payment URL request: with code 0 the message is the payment page's URL, otherwise it
 * is the error text to show.
 */
public class OnlinePaymentGetUrlResponse {
    private final int code;
    private final String message;

    public OnlinePaymentGetUrlResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
