package cz.mitalor.mpizza.request;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;

import cz.mitalor.mpizza.utils.AppConstants;

import java.io.UnsupportedEncodingException;

public class OrderPostRequest extends Request {

    private String body = "";

    /**
     * Posts to a fixed URL with no error listener. body must not be null, since getBody() calls
     * getBytes on it.
     */
    public OrderPostRequest(String body) {
        super(Request.Method.POST, AppConstants.url("https://webapp.shop.example/order.php"), null);
        this.body = body;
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
        // The response body is never read, so the result value is always null.
        return com.android.volley.Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        // the response carries no data
    }
}
