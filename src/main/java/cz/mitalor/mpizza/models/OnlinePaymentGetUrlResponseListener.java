/*
 * Callback pair for an online payment URL request, one called on success and one on error.
 */
package cz.mitalor.mpizza.models;

public interface OnlinePaymentGetUrlResponseListener {
    void onOnlinePaymentGetUrlSuccessful(OnlinePaymentGetUrlResponse response);

    void onOnlinePaymentGetUrlErrorOccured(OnlinePaymentGetUrlResponse response);
}
