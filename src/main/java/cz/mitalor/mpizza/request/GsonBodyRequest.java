package cz.mitalor.mpizza.request;

import android.util.Log;

import com.a.a.a.m;
import com.a.a.ab;
import com.a.a.ac;
import com.a.a.o;
import com.a.a.q;
import com.a.a.s;
import com.google.a.ag;
import com.google.a.k;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Sends body as JSON and parses the reply with a plain k, not the GsonFactory setup that
 * GsonRequest uses.
 */
public class GsonBodyRequest extends s {

    private final k gson = new k();
    private final Class responseType;
    private final ac listener;
    private final Map headers;
    private final Object body;

    public GsonBodyRequest(String url, Object body, Class classResponseType, Map headers, ac listener, ab errorListener) {
        // 1 = POST
        super(1, url, errorListener);

        this.body = body;
        this.responseType = classResponseType;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public byte[] v() {
        byte[] result = null;

        try {
            // Serializes body again on each call; the result is null only if UTF-8 is unsupported.
            result = new k().b(body).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(getClass().getSimpleName(), "UnsupportedEncodingException", e);
        }

        return result;
    }

    @Override
    public String u() {
        // Must stay in step with the UTF-8 encoding used in v().
        return "application/json; charset=utf-8";
    }

    @Override
    public Map n() {
        return headers != null ? headers : super.n();
    }

    @Override
    protected void b(Object response) {
        listener.a(response);
    }

    @Override
    protected com.a.a.aa a(o response) {
        try {
            String json = new String(response.b, "utf-8");
            Object responseObject = gson.a(json, responseType);
            return com.a.a.aa.a(responseObject, m.a(response));
        } catch (UnsupportedEncodingException e) {
            return com.a.a.aa.a(new q(e));
        } catch (ag e) {
            return com.a.a.aa.a(new q(e));
        }
    }
}
