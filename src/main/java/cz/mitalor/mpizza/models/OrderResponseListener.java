/*
 * Callbacks for an order request: success, error, or a switch to online payment.
 */
package cz.mitalor.mpizza.models;

public interface OrderResponseListener {
    void onOrderSuccessful(OrderResponse response);

    void onOrderErrorOccured(OrderResponse response);

    void onOrderOnlinePayment(OrderResponse response);
}
