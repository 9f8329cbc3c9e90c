/*
 * Fetches a PizzeriaHash for one pizzeria id with a plain GET, and GsonRequest parses the reply
 * and hands it to the listener unchanged.
 */
package cz.mitalor.mpizza.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.models.PizzeriaHash;
import cz.mitalor.mpizza.utils.AppConstants;

public class PizzeriaHashRequest extends GsonRequest {

    public PizzeriaHashRequest(String pizzeriaId, Listener listener, ErrorListener errorListener) {
        super(AppConstants.url("https://webapp.shop.example/api3/hash/" + pizzeriaId), PizzeriaHash.class, null, listener, errorListener);
    }
}
