package cz.mitalor.mpizza.request;

import android.util.Log;

import com.a.a.a.m;
import com.a.a.o;
import com.a.a.s;

import cz.mitalor.mpizza.utils.AppConstants;

import java.io.UnsupportedEncodingException;

public class OrderPostRequest extends s {

    private String body = "";

    /**
     * Posts to a fixed URL with no error listener. body must not be null, since v() calls getBytes
     * on it.
     */
    public OrderPostRequest(String body) {
        // 1 = POST
        super(1, AppConstants.url("https://webapp.shop.example/order.php"), null);
        this.body = body;
    }

    @Override
    public byte[] v() {
        byte[] result = null;

        try {
            result = body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(getClass().getSimpleName(), "UnsupportedEncodingException", e);
        }

        return result;
    }

    @Override
    protected com.a.a.aa a(o response) {
        // The response body is never read, so the result value is always null.
        return com.a.a.aa.a(null, m.a(response));
    }

    @Override
    protected void b(Object response) {
        deliverVoidResponse((Void) response);
    }

    protected void deliverVoidResponse(Void response) {
        // the response carries no data
    }
}
