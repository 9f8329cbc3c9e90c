package cz.mitalor.mpizza.request;

import android.util.Log;

import com.a.a.a.m;
import com.a.a.ab;
import com.a.a.o;
import com.a.a.q;
import com.a.a.s;
import com.google.a.ag;

import cz.mitalor.mpizza.models.OrderResponse;
import cz.mitalor.mpizza.models.OrderResponseListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits an order; the reply's "err" code chooses both how "msg" is parsed and which listener
 * method runs.
 */
public class OrderSubmitRequest extends s {

    public static final String KEY_ERROR = "err";
    public static final String KEY_MESSAGE = "msg";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_HASH = "hash";

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ONLINE_PAYMENT = 88;

    private final OrderResponseListener listener;
    private String body = "";

    public OrderSubmitRequest(String url, String body, OrderResponseListener listener, ab errorListener) {
        // 1 = POST
        super(1, url, errorListener);

        int TIMEOUT = 60; // seconds
        // 60 s becomes 60000 ms, the longest timeout among these requests.
        a(new com.a.a.g(TIMEOUT * 1000, 0, 1.0F));
        this.body = body;
        this.listener = listener;
    }

    @Override
    public byte[] v() {
        byte[] result = null;

        try {
            // body must not be null.
            result = body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(getClass().getSimpleName(), "UnsupportedEncodingException", e);
        }

        return result;
    }

    @Override
    protected com.a.a.aa a(o response) {
        com.a.a.aa result;
        int code;

        try {
            String jsonString;

            jsonString = new String(response.b, "utf-8");
            JSONObject jsonRootObject = new JSONObject(jsonString);
            // A missing or non-integer "err" throws JSONException and gives the q error result.
            code = jsonRootObject.getInt(KEY_ERROR);

            // For code 88 "msg" is an object holding "order_id" and "hash"; for every other code
            // it is read as a string.
            if (code == CODE_ONLINE_PAYMENT) {
                JSONObject messageJsonObject = jsonRootObject.optJSONObject(KEY_MESSAGE);

                int orderId = messageJsonObject.getInt(KEY_ORDER_ID);
                String orderHash = messageJsonObject.getString(KEY_HASH);

                result = com.a.a.aa.a(new OrderResponse(code, orderId, orderHash), m.a(response));
            } else {
                // A missing "msg" throws JSONException.
                String message = jsonRootObject.getString(KEY_MESSAGE);
                result = com.a.a.aa.a(new OrderResponse(code, message), m.a(response));
            }
        } catch (IOException e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            result = com.a.a.aa.a(new q());
        } catch (ag e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            result = com.a.a.aa.a(new q());
        } catch (JSONException e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            result = com.a.a.aa.a(new q());
        }

        return result;
    }

    @Override
    protected void b(Object response) {
        OrderResponse orderResponse = (OrderResponse) response;
        dispatchOrderResponse(orderResponse);
    }

    protected void dispatchOrderResponse(OrderResponse orderResponse) {

        // 0 and 88 each have their own callback; any other code is treated as an error.
        switch (orderResponse.getCode()) {
            case CODE_SUCCESS:
                listener.onOrderSuccessful(orderResponse);
                break;
            case CODE_ONLINE_PAYMENT:
                listener.onOrderOnlinePayment(orderResponse);
                break;
            default:
                listener.onOrderErrorOccured(orderResponse);
        }
    }
}
