/*
 * Issues a Volley GET and turns the JSON reply into an instance of the class passed at
 * construction, which deliverResponse hands to the listener. Subclasses supply the URL and the
 * target class, and may override deliverResponse to adjust the object before passing it on.
 * Decoding or JSON errors are logged and returned as a ParseError, so Volley calls the error
 * listener instead.
 */
package cz.mitalor.mpizza.request;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cz.mitalor.mpizza.helpers.GsonFactory;

import java.io.IOException;
import java.util.Map;

public class GsonRequest extends Request {

    private final Class responseType;
    private final Listener listener;
    private final Map headers;

    public GsonRequest(String url, Class classResponseType, Map headers, Listener listener, ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);

        this.responseType = classResponseType;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        // A null headers map falls back to super.getHeaders().
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    @Override
    protected com.android.volley.Response parseNetworkResponse(NetworkResponse response) {

        Object responseObject;

        try {
            String json = new String(response.data, "utf-8");
            // A new Gson is built by GsonFactory for each reply, so parsing uses whatever
            // configuration GsonFactory applies instead of a default Gson.
            Gson gson = GsonFactory.createGson();
            responseObject = gson.fromJson(json, responseType);

            return com.android.volley.Response.success(responseObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            // UnsupportedEncodingException from the String constructor is an IOException. This
            // branch drops the cause from the ParseError, while the JSON branch keeps it.
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            return com.android.volley.Response.error(new ParseError());
        } catch (JsonSyntaxException e) {
            Log.e(GsonRequest.class.getSimpleName(), e.getMessage(), e);
            return com.android.volley.Response.error(new ParseError(e));
        }
    }
}
