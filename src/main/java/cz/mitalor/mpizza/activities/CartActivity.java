/*
 * Shows the cart through CartFragment and gives it services tied to the activity: one Volley queue
 * for its requests, a modal sending dialog, the item detail dialog, and the GPS dialog with its
 * location listener. The item detail reads its record back through getLastCartRecord. When the
 * detail closes, applyStatusBarStyle repaints the cart if setRefreshPending(true) was called in
 * the meantime. The toolbar colour CartFragment picks is stored and applied again when
 * setupActionBar styles the bar.
 */
package cz.mitalor.mpizza.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.activeandroid.query.Select;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.fragments.CartFragment;
import cz.mitalor.mpizza.fragments.CartItemDetailFragment;

/**
 * Hosts CartFragment and serves it: the request queue of the order, the sending and GPS dialogs,
 * the item detail dialog and the thanks screen.
 */
public class CartActivity extends BaseActivity {

    CartFragment cartFragment;
    /**
     * The GPS dialog, whose views gpsFetchHolder holds. Kept after it is dismissed.
     */
    AlertDialog gpsDialog;
    /**
     * Replaced by a new holder each time showGpsDialog inflates a new dialog view.
     */
    CartActivity$GpsFetchHolder gpsFetchHolder;
    /**
     * The geocode task running or last run, the newest fix waiting for it, and the last fix it
     * looked up.
     */
    CartGeocodeTask geocodeTask;
    Location pendingLocation;
    Location location;
    private final LocationListener locationListener = new CartLocationListener(this);
    private RequestQueue requestQueue;
    private AlertDialog sendingOrderDialog;
    private CartItemDetailFragment itemDetail;
    private CartRecord lastCartRecord;
    private boolean refreshPending = false;
    /**
     * Last colour given to setToolbarColor; it is 0 until that method is first called.
     */
    private int toolbarColor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected int getTitleResId() {
        return R.string.fragment_title_cart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, whose setContentView already creates CartFragment.
        requestQueue = Volley.newRequestQueue(this);
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, since the fragment only exists once the layout is set.
        cartFragment = (CartFragment) getFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        // CartFragment picked its colour while the layout was inflated, before the bar was styled.
        setToolbarColor(toolbarColor);
    }

    public void setToolbarColor(int color) {
        toolbarColor = color;
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }

    public void addToRequestQueue(Request<?> request) {
        requestQueue.add(request);
    }

    public void showSendingOrderDialog() {
        sendingOrderDialog = new AlertDialog.Builder(this)
                .setView(getLayoutInflater().inflate(R.layout.fragment_sending_order_dialog, null))
                .setCancelable(false)
                .show();
    }

    public void hideSendingOrderDialog() {
        // showSendingOrderDialog must have run first; before that the field is null.
        sendingOrderDialog.dismiss();
    }

    /**
     * The order is done, so the cart is left for good.
     */
    public void openThanksScreen() {
        // Started before finish(), so the thanks screen takes the cart's place in the back stack.
        startActivity(new Intent(this, ThanksActivity.class));
        finish();
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    /**
     * Read again each time, so that the detail shows the amount its buttons have just changed.
     */
    public CartRecord getLastCartRecord() {
        // showItemDetail must have run first, since only it sets lastCartRecord. executeSingle
        // gives null if the row has since been deleted.
        return new Select().from(CartRecord.class).where("id = ?", lastCartRecord.getId()).executeSingle();
    }

    /**
     * The detail reads the record back through getLastCartRecord.
     */
    public void showItemDetail(CartRecord record, int position) {
        lastCartRecord = record;
        // A new fragment is made each time and kept in itemDetail, so applyStatusBarStyle can
        // dismiss it.
        itemDetail = new CartItemDetailFragment();
        itemDetail.show(getSupportFragmentManager(), "cartItemDetail");
    }

    /**
     * The item detail calls this when it is done: it is closed too, and the cart is repainted if
     * the detail changed it.
     */
    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        if (itemDetail != null) {
            itemDetail.dismiss();
            itemDetail = null;
        }
        if (refreshPending) {
            // Cleared before refreshing, so one change repaints the cart once.
            refreshPending = false;
            cartFragment.refreshCart(false);
        }
    }

    /**
     * Listens for GPS fixes while the dialog shows; it offers the location settings while GPS is
     * off.
     */
    public void showGpsDialog() {
        View view = getLayoutInflater().inflate(R.layout.fragment_gps_fetching_dialog, null);
        gpsFetchHolder = new CartActivity$GpsFetchHolder(this, view);
        gpsDialog = new AlertDialog.Builder(this).setView(view).create();
        gpsDialog.setOnDismissListener(new CartDialogDismissListener(this));
        gpsDialog.show();

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The dialog text is chosen from the provider state at the moment the dialog opens.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsFetchHolder.onGpsEnabled();
        } else {
            gpsFetchHolder.onGpsDisabled();
        }
        // Registered even while GPS is off, with no minimum time or distance, so every fix is
        // delivered once GPS is on. stopLocationUpdates removes this same listener object.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
    }

    public void stopLocationUpdates() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
    }
}
