/*
 * Each constructor sets code and one reply shape. The fields it skips keep Java's defaults, which
 * is where the 0 id and the null hash or message come from.
 */
package cz.mitalor.mpizza.models;

/**
 * Reply to an order. A reply that asks for online payment carries the order id and hash and no
 * message; any other carries a message and leaves the id 0 and the hash null.
 */
public class OrderResponse {
    private final int code;
    private String message;
    private int orderId;
    private String hash;

    public OrderResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public OrderResponse(int code, int orderId, String hash) {
        this.code = code;
        this.orderId = orderId;
        this.hash = hash;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public String toString() {
        // All four fields are printed, so an absent message or hash shows as null.
        return "OrderResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", orderId=" + orderId +
                ", hash='" + hash + '\'' +
                '}';
    }
}
