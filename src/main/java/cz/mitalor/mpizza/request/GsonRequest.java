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

import cz.mitalor.mpizza.helpers.GsonFactory;

import java.io.IOException;
import java.util.Map;

/**
 * GETs url and deserializes the UTF-8 reply body into responseType using the GsonFactory setup.
 */
public class GsonRequest extends s {

    private final Class responseType;
    private final ac listener;
    private final Map headers;

    public GsonRequest(String url, Class classResponseType, Map headers, ac listener, ab errorListener) {
        // 0 = GET
        super(0, url, errorListener);

        this.responseType = classResponseType;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map n() {
        // A null headers map falls back to super.n().
        return headers != null ? headers : super.n();
    }

    @Override
    protected void b(Object response) {
        listener.a(response);
    }

    @Override
    protected com.a.a.aa a(o response) {

        Object responseObject;

        try {
            String json = new String(response.b, "utf-8");
            // A fresh Gson is built by GsonFactory for every response.
            k gson = GsonFactory.createGson();
            responseObject = gson.a(json, responseType);

            return com.a.a.aa.a(responseObject, m.a(response));
        } catch (IOException e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            return com.a.a.aa.a(new q());
        } catch (ag e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            return com.a.a.aa.a(new q(e));
        }
    }
}
