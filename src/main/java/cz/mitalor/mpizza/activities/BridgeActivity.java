/*
 * Takes one BridgeAction and a string value from its intent, carries out the matching data change,
 * drops the cached colours, and restarts at SplashActivity on a fresh task. launch() starts it
 * with the task cleared, so the change runs after every other screen of the task is gone. onCreate
 * finishes this screen once the splash is started.
 */
package cz.mitalor.mpizza.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.helpers.OrderHelper;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;

/**
 * Applies a change the running screens must not see half done (another venue, another language,
 * wiped data) while no other screen is open, then starts the app again from the splash screen.
 */
public class BridgeActivity extends Activity {

    private static final String EXTRA_ACTION = "cz.mitalor.mpizza.activities.BridgeActivity.action";
    private static final String EXTRA_VALUE = "cz.mitalor.mpizza.activities.BridgeActivity.value";

    /**
     * value is the venue's wac for CHANGE_VENUE and the language index for CHANGE_LANGUAGE_ID;
     * the other actions ignore it.
     */
    public static void launch(Activity activity, BridgeAction action, String value) {
        Intent intent = new Intent(activity, BridgeActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_VALUE, value);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = getIntent().getStringExtra(EXTRA_VALUE);

        // The action extra must be present, because switching on a null enum throws
        // NullPointerException.
        switch ((BridgeAction) getIntent().getSerializableExtra(EXTRA_ACTION)) {
            case CHANGE_VENUE:
                PizzeriaHelper.selectPizzeriaByWac(this, value);
                break;
            case CHANGE_LANGUAGE_ID:
                // value must be a decimal integer string here; anything else, null included, makes
                // parseInt throw NumberFormatException.
                PizzeriaHelper.setLanguageId(this, Integer.parseInt(value));
                break;
            case WIPE_LAST_ORDERS:
                LastOrderStore.deleteAllLastOrders();
                break;
            case WIPE_ALL:
                // Clearing the selected venue also empties the cart and drops its online order.
                LastOrderStore.deleteAllLastOrders();
                OrderHelper.clearOrderData();
                PizzeriaHelper.clearSelectedPizzeria(this);
                break;
        }

        // Dropped after every action, so the next getComponent() reads the scheme again, for
        // example that of a newly chosen venue.
        App.resetComponent();
        Intent splash = new Intent(this, SplashActivity.class);
        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(splash);
        finish();
    }
}
