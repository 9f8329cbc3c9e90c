/*
 * Polls the payment state of one order by its id and hash and parses the reply as
 * OnlinePaymentStateResponse. Before the listener sees the result, it is stamped with the caller's
 * performAction flag.
 */
package cz.mitalor.mpizza.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.models.OnlinePaymentStateResponse;
import cz.mitalor.mpizza.utils.AppConstants;

public class PaymentStatusRequest extends GsonRequest {

    private final boolean performAction;

    public PaymentStatusRequest(boolean performAction, int orderId, String orderHash, Listener listener, ErrorListener errorListener) {
        // The id and hash become the last two path segments; for example, 42 and ab end the path
        // in 42/ab.
        super(AppConstants.url(String.format("https://webapp.shop.example/api3/pstatus/%s/%s", Integer.toString(orderId), orderHash)), OnlinePaymentStateResponse.class, null, listener, errorListener);

        int TIMEOUT = 30; // seconds
        // Unlike the POST requests, this GET may be retried up to three times after the first 30
        // 000 ms attempt.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(TIMEOUT * 1000, 3, 1.0F));
        this.performAction = performAction;
    }

    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because GsonRequest parses the reply into OnlinePaymentStateResponse.
        // tells the listener whether the returned data should perform an action
        ((OnlinePaymentStateResponse) response).setPerformAction(performAction);
        super.deliverResponse(response);
    }
}
