package cz.mitalor.mpizza.request;

import com.a.a.ab;
import com.a.a.ac;

import cz.mitalor.mpizza.models.PizzeriaHash;
import cz.mitalor.mpizza.utils.AppConstants;

public class PizzeriaHashRequest extends GsonRequest {

    public PizzeriaHashRequest(String pizzeriaId, ac listener, ab errorListener) {
        // pizzeriaId is appended as is; the reply is parsed into one PizzeriaHash.
        super(AppConstants.url("https://webapp.shop.example/api3/hash/" + pizzeriaId), PizzeriaHash.class, null, listener, errorListener);
    }
}
