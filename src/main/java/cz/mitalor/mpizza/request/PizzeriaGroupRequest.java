package cz.mitalor.mpizza.request;

import com.a.a.ab;
import com.a.a.ac;

import cz.mitalor.mpizza.models.Pizzeria;
import cz.mitalor.mpizza.utils.AppConstants;

public class PizzeriaGroupRequest extends GsonRequest {

    public PizzeriaGroupRequest(String groupName, ac listener, ab errorListener) {
        // The reply must be a JSON array; the listener receives a Pizzeria[].
        super(AppConstants.url("https://webapp.shop.example/api3/group/" + groupName), Pizzeria[].class, null, listener, errorListener);
    }
}
