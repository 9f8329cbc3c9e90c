/*
 * Posts a ready-made string body and reads a small JSON reply that holds a numeric status under
 * err and a text under msg. parseNetworkResponse turns that reply into an
 * OnlinePaymentGetUrlResponse. deliverResponse then routes it to either the success callback or
 * the error callback of the payment listener, according to its code. Malformed replies go to the
 * Volley error listener as a ParseError instead.
 */
package cz.mitalor.mpizza.request;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import cz.mitalor.mpizza.models.OnlinePaymentGetUrlResponse;
import cz.mitalor.mpizza.models.OnlinePaymentGetUrlResponseListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlinePaymentUrlRequest extends Request {

    public static final String KEY_ERROR = "err";
    public static final String KEY_MESSAGE = "msg";
    public static final String KEY_TRANS_ID = "trans_id";

    public static final int CODE_SUCCESS = 0;

    private final OnlinePaymentGetUrlResponseListener listener;
    /**
     * Sent verbatim as UTF-8. getBodyContentType is not overridden, so Volley's default content
     * type goes with it.
     */
    private String body = "";

    public OnlinePaymentUrlRequest(String url, String body, OnlinePaymentGetUrlResponseListener listener, ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);

        int TIMEOUT = 30; // seconds
        // A 30 000 ms timeout with zero retries means a single attempt, so a slow server ends in a
        // timeout error rather than a second POST.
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

        try {
            String jsonString;

            jsonString = new String(response.data, "utf-8");
            // Throws JSONException when the reply is not a JSON object, which ends in the
            // ParseError branch below.
            JSONObject jsonRootObject = new JSONObject(jsonString);

            // A missing or non-integer "err", or a missing "msg", throws JSONException and ends in
            // the ParseError result, so the listener is never called.
            int code = jsonRootObject.getInt(KEY_ERROR);
            String message = jsonRootObject.getString(KEY_MESSAGE);

            result = com.android.volley.Response.success(new OnlinePaymentGetUrlResponse(code, message), HttpHeaderParser.parseCacheHeaders(response));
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
        // The cast holds because a successful parse only ever builds an
        // OnlinePaymentGetUrlResponse. For example, err 0 calls onOnlinePaymentGetUrlSuccessful,
        // while err 3 or any other value calls onOnlinePaymentGetUrlErrorOccured.
        OnlinePaymentGetUrlResponse onlinePaymentGetUrlResponse = (OnlinePaymentGetUrlResponse) response;

        switch (onlinePaymentGetUrlResponse.getCode()) {
            case CODE_SUCCESS:
                listener.onOnlinePaymentGetUrlSuccessful(onlinePaymentGetUrlResponse);
                break;
            default:
                listener.onOnlinePaymentGetUrlErrorOccured(onlinePaymentGetUrlResponse);
        }
    }
}
