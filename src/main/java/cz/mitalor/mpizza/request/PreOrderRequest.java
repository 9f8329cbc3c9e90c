package cz.mitalor.mpizza.request;

import android.util.Log;

import com.a.a.a.m;
import com.a.a.ab;
import com.a.a.ac;
import com.a.a.o;
import com.a.a.q;
import com.a.a.s;
import com.google.a.ag;

import cz.mitalor.mpizza.models.Discount;
import cz.mitalor.mpizza.models.PreOrderResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs body and turns the reply into a PreOrderResponse with a total and a list of discounts.
 */
public class PreOrderRequest extends s {

    public static final String KEY_TOTAL = "total";
    public static final String KEY_DISCOUNTS = "discounts";

    private final ac listener;
    private String body;

    public PreOrderRequest(String url, String body, ac listener, ab errorListener) {
        // 1 = POST
        super(1, url, errorListener);

        int TIMEOUT = 10; // seconds
        // 10 s becomes 10000 ms, shorter than the order and payment requests.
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
            PreOrderResponse preOrderResponse = new PreOrderResponse();

            String jsonString = new String(response.b, "utf-8");
            // Only a reply that is not a JSON object fails here; missing fields below fall back to
            // defaults instead.
            JSONObject jsonRootObject = new JSONObject(jsonString);
            JSONArray jsonArrayDiscounts;
            JSONArray jsonArrayDiscount;

            // -1 marks a missing or non-numeric total.
            preOrderResponse.total = jsonRootObject.optDouble(KEY_TOTAL, -1);

            jsonArrayDiscounts = jsonRootObject.optJSONArray(KEY_DISCOUNTS);
            // A missing or non-array "discounts" leaves preOrderResponse.discounts untouched.
            if (jsonArrayDiscounts != null) {
                // every discount is an array of title, value and acronym
                for (int i = 0; i < jsonArrayDiscounts.length(); i++) {
                    jsonArrayDiscount = jsonArrayDiscounts.optJSONArray(i);
                    // Entries that are not arrays or are empty are skipped, but a short array
                    // still yields a Discount.
                    if (jsonArrayDiscount != null && jsonArrayDiscount.length() > 0) {
                        Discount discount = new Discount();
                        discount.title = jsonArrayDiscount.optString(0);
                        // A missing or non-numeric value becomes NaN, e.g. ["Promo"] gives value
                        // NaN; a missing acronym comes back empty.
                        discount.value = jsonArrayDiscount.optDouble(1);
                        discount.acronym = jsonArrayDiscount.optString(2);
                        preOrderResponse.discounts.add(discount);
                    }
                }
            }

            result = com.a.a.aa.a(preOrderResponse, m.a(response));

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
        PreOrderResponse preOrderResponse = (PreOrderResponse) response;
        deliverPreOrder(preOrderResponse);
    }

    protected void deliverPreOrder(PreOrderResponse preOrderResponse) {
        listener.a(preOrderResponse);
    }
}
