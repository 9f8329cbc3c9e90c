/*
 * Posts a prepared order body and reads back a total and a list of discounts, building the
 * PreOrderResponse by hand from the JSON. Parsing is lenient: missing or odd fields get fallback
 * values instead of failing. Only text that is not a JSON object ends as a ParseError for the
 * error listener. deliverResponse passes the result to the listener unchanged.
 */
package cz.mitalor.mpizza.request;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import cz.mitalor.mpizza.models.Discount;
import cz.mitalor.mpizza.models.PreOrderResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreOrderRequest extends Request {

    public static final String KEY_TOTAL = "total";
    public static final String KEY_DISCOUNTS = "discounts";

    private final Listener listener;
    private String body;

    public PreOrderRequest(String url, String body, Listener listener, ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);

        int TIMEOUT = 10; // seconds
        // Allows 10 000 ms and no retries, so a slow reply fails after a single attempt.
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
            PreOrderResponse preOrderResponse = new PreOrderResponse();

            String jsonString = new String(response.data, "utf-8");
            // This is the only call here that can throw JSONException. It fails when the reply is
            // not a JSON object, for example an array or empty text, because every later read uses
            // opt methods that do not throw.
            JSONObject jsonRootObject = new JSONObject(jsonString);
            JSONArray jsonArrayDiscounts;
            JSONArray jsonArrayDiscount;

            // A value of -1 stands for a missing or non-numeric total; for example, both {} and
            // {"total":"x"} give -1.0.
            preOrderResponse.total = jsonRootObject.optDouble(KEY_TOTAL, -1);

            // A missing or non-array discounts value leaves the discount list untouched instead of
            // failing.
            jsonArrayDiscounts = jsonRootObject.optJSONArray(KEY_DISCOUNTS);
            if (jsonArrayDiscounts != null) {
                // every discount is an array of title, value and acronym
                for (int i = 0; i < jsonArrayDiscounts.length(); i++) {
                    jsonArrayDiscount = jsonArrayDiscounts.optJSONArray(i);
                    // Entries that are not arrays, or are empty, are skipped. Shorter arrays still
                    // produce a discount, with defaults for the absent positions.
                    if (jsonArrayDiscount != null && jsonArrayDiscount.length() > 0) {
                        Discount discount = new Discount();
                        // Example: ["Weekend",-50,"WK"] gives title Weekend, value -50.0 and
                        // acronym WK, while ["Weekend"] gives value NaN and an empty acronym.
                        discount.title = jsonArrayDiscount.optString(0);
                        discount.value = jsonArrayDiscount.optDouble(1);
                        discount.acronym = jsonArrayDiscount.optString(2);
                        preOrderResponse.discounts.add(discount);
                    }
                }
            }

            result = com.android.volley.Response.success(preOrderResponse, HttpHeaderParser.parseCacheHeaders(response));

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
        listener.onResponse(response);
    }
}
