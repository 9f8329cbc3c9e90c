/*
 * Builds the colour accessor for the current pizzeria from its scheme when the full pizzeria data
 * and its scheme are both present, and otherwise from a newly constructed Scheme.
 */
package cz.mitalor.mpizza.scheme;

import android.content.Context;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Scheme;

public class SchemeColorsProvider {

    public static SchemeColors fromContext(Context context) {
        if(PizzeriaHelper.getPizzeriaFull(context)!=null && PizzeriaHelper.getPizzeriaFull(context).getScheme()!=null){
            return new SchemeColors(PizzeriaHelper.getPizzeriaFull(context).getScheme());
        }else{
            return defaultColors(context);
        }
    }

    private static SchemeColors defaultColors(Context context){
        return new SchemeColors(new Scheme());
    }

}
