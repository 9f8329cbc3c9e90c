/*
 * Fills a ListView from PizzeriasListAdapter and passes it the first last-known location that any
 * enabled provider has. On a tap it stores the tapped venue as selected, then restarts the app at
 * SplashActivity on a cleared task. The list screen itself is not finished; clearing the task
 * removes it along with the screens under it.
 */
package cz.mitalor.mpizza.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.adapters.PizzeriasListAdapter;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Pizzeria;

/**
 * Lists the stored venues of the group, nearest first when a location is known. The chosen venue
 * is selected and loaded through the splash screen.
 */
public class PizzeriasListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private PizzeriasListAdapter adapter;

    /**
     * Opens the venue list to choose another venue; the screens under it stay until one is chosen.
     */
    public static void launch(Activity activity) {
        // No flags are set, so back from the list returns to the screen that opened it.
        activity.startActivity(new Intent(activity, PizzeriasListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pizzerias_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.activity_title_pizzerias_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PizzeriasListAdapter(this);
        ListView list = (ListView) findViewById(R.id.lv_pizzerias);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        // The first provider with a known fix orders the list by distance.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getProviders(true) returns only enabled providers. If none has a cached fix,
        // updateLocation is never called and no new location is requested.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                adapter.updateLocation(location);
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Done first, so the choice is already stored when the fresh task starts.
        PizzeriaHelper.selectPizzeria(this, (Pizzeria) adapter.getItem(position));
        // The splash screen loads the chosen venue on a fresh task, so no screen of the old one stays.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
