package cz.mitalor.mpizza.request;

import android.util.Log;

import com.a.a.a.m;
import com.a.a.ab;
import com.a.a.o;
import com.a.a.q;
import com.a.a.s;
import com.google.a.ag;

import cz.mitalor.mpizza.models.OnlinePaymentGetUrlResponse;
import cz.mitalor.mpizza.models.OnlinePaymentGetUrlResponseListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs body to url; the reply must be a JSON object with an int "err" and a string "msg".
 */
public class OnlinePaymentUrlRequest extends s {

    public static final String KEY_ERROR = "err";
    public static final String KEY_MESSAGE = "msg";
    public static final String KEY_TRANS_ID = "trans_id";

    public static final int CODE_SUCCESS = 0;

    private final OnlinePaymentGetUrlResponseListener listener;
    private String body = "";

    public OnlinePaymentUrlRequest(String url, String body, OnlinePaymentGetUrlResponseListener listener, ab errorListener) {
        // 1 = POST
        super(1, url, errorListener);

        int TIMEOUT = 30; // seconds
        // 30 s becomes 30000 ms, with 0 in the second slot as in the other POST requests here.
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

        try {
            String jsonString;

            jsonString = new String(response.b, "utf-8");
            JSONObject jsonRootObject = new JSONObject(jsonString);

            // A missing or non-integer "err", or a missing "msg", throws JSONException and ends in
            // the q error result, so the listener is never called.
            int code = jsonRootObject.getInt(KEY_ERROR);
            String message = jsonRootObject.getString(KEY_MESSAGE);

            result = com.a.a.aa.a(new OnlinePaymentGetUrlResponse(code, message), m.a(response));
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
        OnlinePaymentGetUrlResponse gateUrlResponse = (OnlinePaymentGetUrlResponse) response;
        deliverOnlinePaymentUrl(gateUrlResponse);
    }

    protected void deliverOnlinePaymentUrl(OnlinePaymentGetUrlResponse onlinePaymentGetUrlResponse) {

        // Only code 0 counts as success; every other code goes to the error callback.
        switch (onlinePaymentGetUrlResponse.getCode()) {
            case CODE_SUCCESS:
                listener.onOnlinePaymentGetUrlSuccessful(onlinePaymentGetUrlResponse);
                break;
            default:
                listener.onOnlinePaymentGetUrlErrorOccured(onlinePaymentGetUrlResponse);
        }
    }
}
