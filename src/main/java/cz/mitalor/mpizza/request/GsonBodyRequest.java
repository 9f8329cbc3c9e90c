/*
 * Builds a Volley POST request that serializes a body object to JSON and maps the reply onto the
 * class given at construction. Volley calls getBody, getBodyContentType and getHeaders when
 * sending. Once the reply arrives it calls parseNetworkResponse, then deliverResponse with the
 * parsed object. Unreadable or mismatched JSON becomes a ParseError for the error listener, so the
 * listener only ever receives parsed results.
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

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Sends body as JSON and parses the reply with a plain Gson, not the GsonFactory setup that
 * GsonRequest uses.
 */
public class GsonBodyRequest extends Request {

    private final Gson gson = new Gson();
    private final Class responseType;
    private final Listener listener;
    private final Map headers;
    private final Object body;

    public GsonBodyRequest(String url, Object body, Class classResponseType, Map headers, Listener listener, ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);

        this.body = body;
        this.responseType = classResponseType;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public byte[] getBody() {
        byte[] result = null;

        try {
            // A fresh Gson serializes body on every call, and a null body becomes the text null.
            result = new Gson().toJson(body).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(getClass().getSimpleName(), "UnsupportedEncodingException", e);
        }

        return result;
    }

    @Override
    public String getBodyContentType() {
        // Must stay in step with the UTF-8 encoding used in getBody().
        return "application/json; charset=utf-8";
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        // Passing null for headers keeps Volley's own default headers, while a given map replaces
        // them entirely.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    @Override
    protected com.android.volley.Response parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, "utf-8");
            // Gson ignores reply fields that responseType lacks and leaves fields absent from the
            // reply at their defaults.
            Object responseObject = gson.fromJson(json, responseType);
            return com.android.volley.Response.success(responseObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return com.android.volley.Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return com.android.volley.Response.error(new ParseError(e));
        }
    }
}
