/*
 * Fetches the pizzerias of a named group. The reply must be a JSON array, which GsonRequest parses
 * into Pizzeria[] for the listener.
 */
package cz.mitalor.mpizza.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.models.Pizzeria;
import cz.mitalor.mpizza.utils.AppConstants;

public class PizzeriaGroupRequest extends GsonRequest {

    public PizzeriaGroupRequest(String groupName, Listener listener, ErrorListener errorListener) {
        super(AppConstants.url("https://webapp.shop.example/api3/group/" + groupName), Pizzeria[].class, null, listener, errorListener);
    }
}
