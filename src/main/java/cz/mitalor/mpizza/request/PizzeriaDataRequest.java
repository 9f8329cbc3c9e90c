/*
 * Fetches the full data of one pizzeria by appending its id to the data path, and GsonRequest
 * parses the JSON reply into PizzeriaFull.
 */
package cz.mitalor.mpizza.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.models.PizzeriaFull;
import cz.mitalor.mpizza.utils.AppConstants;

public class PizzeriaDataRequest extends GsonRequest {

    public PizzeriaDataRequest(String pizzeriaId, Listener listener, ErrorListener errorListener) {
        super(AppConstants.url("https://webapp.shop.example/api3/data/" + pizzeriaId), PizzeriaFull.class, null, listener, errorListener);
    }
}
