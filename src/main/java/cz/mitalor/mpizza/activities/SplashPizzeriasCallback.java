/*
 * Handles the pizzeria list on the splash screen and saves it. If the previously selected pizzeria
 * is still listed, it keeps that one. Otherwise it lets the user choose when there are several, or
 * selects the only one. A null or empty list counts as a failed download.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Pizzeria;

class SplashPizzeriasCallback implements Listener<Pizzeria[]> {
    final SplashActivity activity;

    SplashPizzeriasCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Pizzeria[] pizzerias) {
        if (pizzerias == null) {
            activity.onDownloadFailed();
        } else {
            // Read before the new list is saved, and then matched by wac against the new list. It
            // must not be null, because equals is called on it.
            String selectedWac = PizzeriaHelper.getSelectedWac(activity);
            PizzeriaHelper.savePizzerias(activity, pizzerias);

            boolean selectedPizzeriaExists = false;
            for (Pizzeria pizzeria : pizzerias) {
                if (selectedWac.equals(pizzeria.getWac()))
                    selectedPizzeriaExists = true;
            }

            if (selectedPizzeriaExists) {
                activity.checkPizzeriaData(selectedWac);
            } else if (pizzerias.length > 1) {
                PizzeriaHelper.clearSelectedPizzeria(activity);
                activity.openPizzeriasList();
            } else if (pizzerias.length == 1) {
                PizzeriaHelper.selectPizzeria(activity, pizzerias[0]);
                activity.checkPizzeriaData(pizzerias[0].getWac());
            } else {
                activity.onDownloadFailed();
            }
        }
    }

}
