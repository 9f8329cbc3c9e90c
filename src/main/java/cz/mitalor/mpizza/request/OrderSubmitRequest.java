/*
 * Posts an order as a prepared string and reads a JSON reply whose err code decides how msg is
 * read. For code 88, msg is an object carrying order_id and hash; for any other code, msg is read
 * as text. deliverResponse then sends the resulting OrderResponse to one of three listener
 * callbacks according to its code. Reply text that is not a JSON object, or that lacks err or the
 * plain-text msg, becomes a ParseError for the Volley error listener.
 */
package cz.mitalor.mpizza.request;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import cz.mitalor.mpizza.models.OrderResponse;
import cz.mitalor.mpizza.models.OrderResponseListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSubmitRequest extends Request {

    public static final String KEY_ERROR = "err";
    public static final String KEY_MESSAGE = "msg";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_HASH = "hash";

    public static final int CODE_SUCCESS = 0;
    /**
     * Marks a reply for an order that needs online payment. This code changes both how msg is
     * parsed and which callback fires.
     */
    public static final int CODE_ONLINE_PAYMENT = 88;

    private final OrderResponseListener listener;
    /**
     * Sent verbatim as UTF-8 with Volley's default content type, since getBodyContentType is not
     * overridden.
     */
    private String body = "";

    public OrderSubmitRequest(String url, String body, OrderResponseListener listener, ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);

        int TIMEOUT = 60; // seconds
        // Allows 60 000 ms per attempt and zero retries, so this policy posts the order at most
        // once.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(TIMEOUT * 1000, 0, 1.0F));
        this.body = body;
        this.listener = listener;
    }

    @Override
    public byte[] getBody() {
        byte[] result = null;

        try {
            result = body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(getClass().getSimpleName(), "UnsupportedEncodingException", e);
        }

        return result;
    }

    @Override
    protected com.android.volley.Response parseNetworkResponse(NetworkResponse response) {
        com.android.volley.Response result;
        int code;

        try {
            String jsonString;

            jsonString = new String(response.data, "utf-8");
            JSONObject jsonRootObject = new JSONObject(jsonString);
            // A missing or non-integer "err" throws JSONException and gives the ParseError result.
            code = jsonRootObject.getInt(KEY_ERROR);

            // Example: {"err":88,"msg":{"order_id":12,"hash":"h"}} gives OrderResponse(88, 12,
            // "h"), while {"err":0,"msg":"ok"} takes the else branch and gives OrderResponse(0,
            // "ok").
            if (code == CODE_ONLINE_PAYMENT) {
                JSONObject messageJsonObject = jsonRootObject.optJSONObject(KEY_MESSAGE);

                int orderId = messageJsonObject.getInt(KEY_ORDER_ID);
                String orderHash = messageJsonObject.getString(KEY_HASH);

                result = com.android.volley.Response.success(new OrderResponse(code, orderId, orderHash), HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // A missing msg throws JSONException here and yields the ParseError result.
                String message = jsonRootObject.getString(KEY_MESSAGE);
                result = com.android.volley.Response.success(new OrderResponse(code, message), HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (IOException e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            result = com.android.volley.Response.error(new ParseError());
        } catch (JsonSyntaxException e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            result = com.android.volley.Response.error(new ParseError());
        } catch (JSONException e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            result = com.android.volley.Response.error(new ParseError());
        }

        return result;
    }

    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because every successful parse builds an OrderResponse. err 0 goes to
        // onOrderSuccessful, 88 goes to onOrderOnlinePayment, and any other code, such as 1, goes
        // to onOrderErrorOccured.
        OrderResponse orderResponse = (OrderResponse) response;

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
