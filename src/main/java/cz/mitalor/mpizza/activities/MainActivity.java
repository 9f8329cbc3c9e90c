/*
 * Hosts the shop's home screen: it swaps content fragments (main menu, last orders, information,
 * about, settings, venue closed) into one frame, manages the side drawer with its venue spinner,
 * and draws an action bar with a cart button and a search view. showFragment records
 * currentFragment and the cartVisible and searchVisible flags, then invalidateOptionsMenu makes
 * onPrepareOptionsMenu apply them and redraw the cart badge. Cart totals arrive through CartHelper
 * listener callbacks only between onStart and onStop and flow through updateCartCount into
 * updateCartIcon. A receiver for time broadcasts is registered in onCreate and removed in
 * onDestroy. A Google API client connects in onStart and hands the last known location to the
 * venue spinner adapter.
 */
package cz.mitalor.mpizza.activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.SearchView.OnQueryTextListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.adapters.VenueSpinnerAdapter;
import cz.mitalor.mpizza.fragments.AboutFragment;
import cz.mitalor.mpizza.fragments.BaseFragment;
import cz.mitalor.mpizza.fragments.InformationFragment;
import cz.mitalor.mpizza.fragments.LastOrdersFragment;
import cz.mitalor.mpizza.fragments.MainFragment;
import cz.mitalor.mpizza.fragments.SettingsFragment;
import cz.mitalor.mpizza.fragments.VenueClosedFragment;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.CartListener;
import cz.mitalor.mpizza.helpers.MenuLookup;
import cz.mitalor.mpizza.helpers.OpeningHoursHelper;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.DayInterval;
import cz.mitalor.mpizza.models.OpeningHour;
import cz.mitalor.mpizza.models.ValidationResult;
import cz.mitalor.mpizza.utils.ButtonBackgrounds;
import cz.mitalor.mpizza.utils.ColorBlender;
import cz.mitalor.mpizza.utils.DialogUtils;
import cz.mitalor.mpizza.utils.DrawableUtils;
import cz.mitalor.mpizza.utils.WeekdayFormatter;
import cz.mitalor.mpizza.views.SYSearchView;
import cz.mitalor.mpizza.views.SYSpinner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

/**
 * Main activity from which user chooses actions within the shop.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, CartListener,
        SYSearchView.OnExpandListener {

    /**
     * Bundle key under which lastMealProposalShown survives recreation, so the last-order proposal
     * is not offered again after, for example, a rotation.
     */
    public static final String lastMealProposalShownKey = "cz.mitalor.mpizza.activities.MainActivity.lastMealProposalShown";
    /**
     * Created in onCreate; onPause removes pendingUpdateTask from it, so a queued run of that task
     * is dropped while the activity is paused.
     */
    Handler handler;
    /**
     * What cartButton currently shows. When the count changes, the button keeps this older icon
     * while it shakes; the other branches of updateCartIcon replace it with cartIcon.
     */
    Drawable displayedCartIcon;
    /**
     * Rebuilt on every updateCartIcon call from the current cartItemCount.
     */
    Drawable cartIcon;
    private VenueSpinnerAdapter venueAdapter;
    private Menu optionsMenu;
    protected GoogleApiClient googleApiClient;
    protected Location lastLocation;
    @Bind(R.id.drawer_layout_main_screen)
    DrawerLayout drawerLayout;
    @Bind(R.id.spinner_main_activity_menu_change_venue)
    SYSpinner drawerSpinner;
    @Bind(R.id.ll_main_activity_menu)
    LinearLayout sideMenu;
    @Bind(R.id.b_mainscreen_menu_lastorder)
    RobotoButton b_lastOrders;
    @Bind(R.id.b_mainscreen_menu_information)
    RobotoButton b_informations;
    @Bind(R.id.b_mainscreen_menu_about)
    RobotoButton b_aboutApplication;
    @Bind(R.id.b_mainscreen_menu_settings)
    RobotoButton b_settings;
    @Bind(R.id.iv_main_activity_logo)
    ImageView iv_logo;
    /**
     * Set by showFragment and applied to the cart and search menu items in onPrepareOptionsMenu.
     */
    private boolean cartVisible = true;
    private boolean searchVisible = true;
    boolean venueChangePending = false;
    /**
     * Becomes true once MainFragment reports that it showed the last-order proposal; onResume
     * stops retrying after that.
     */
    private boolean lastMealProposalShown = false;
    /**
     * Baseline for refreshCategoriesIfChanged, taken in onCreate from the visible category names.
     */
    private int categoriesHash = 0;
    private IntentFilter timeFilter = new IntentFilter();
    /**
     * Assigned in setupActionBar, which onCreate runs before any fragment switch. The sub-page
     * methods assume it is non-null when they swap its icon.
     */
    private ImageButton menuButton = null;
    boolean showingSubPage = false;
    boolean venueClosed = false;
    private int cartItemCount = 0;
    /**
     * Holds -1 until the first badge is drawn. updateCartIcon never shakes on that first draw.
     */
    private int previousCartItemCount = -1;
    ImageButton cartButton = null;
    /**
     * Starts as open, and lastCheckedDay starts at -1, which matches no DAY_OF_YEAR value.
     * Together they make the first refreshVenueStatus call always reload meals.
     */
    private boolean venueWasOpen = true;
    private int lastCheckedDay = -1;
    /**
     * Set in showFragment before the transaction commits, so instanceof MainFragment checks see
     * the new fragment immediately.
     */
    private BaseFragment currentFragment = null;
    OnQueryTextListener searchQueryListener = new MainSearchListener(this);
    MenuItemCompat.OnActionExpandListener searchExpandListener = new MainSearchMenuItemListener(this);

    /**
     * Registers this activity for both connection callbacks and the location API. It must run
     * before onStart, because onStart calls connect on the client it creates.
     */
    protected synchronized void buildGoogleApiClient() {
        this.googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * onPause removes this task from handler.
     */
    StringResultRunnable pendingUpdateTask = new MainSearchRunnable(this);

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the proposal flag so recreation does not show the proposal again.
        if (savedInstanceState != null) {
            lastMealProposalShown = savedInstanceState.getBoolean(lastMealProposalShownKey);
        }

        this.handler = new Handler();

        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binder looks the fields' views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // Status bar colouring and a coloured recents entry need API 21, so older devices keep the
        // defaults.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(App.getComponent().getPrimaryDarkColor());
            setTaskDescription(new ActivityManager.TaskDescription(getString(R.string.app_name), null, App.getComponent().getPrimaryColor()));
        }

        this.venueAdapter = new VenueSpinnerAdapter(this);

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        drawerSpinner.setAdapter(venueAdapter);
        // The spinner lists venues through venueAdapter; selection and touch handling are
        // delegated to separate listener objects that receive this activity.
        drawerSpinner.setOnItemSelectedListener(new MainVenueSelectedListener(this));
        drawerSpinner.setOnTouchListener(new MainTouchListener(this));

        // Must come before showFragment, which calls setTitle; setTitle reads the custom action
        // bar view that this method installs.
        setupActionBar();

        styleSideMenu();

        // The home screen shows both the cart and the search items.
        showFragment(new MainFragment(), true, true);

        // The opening-hours intervals are only logged here. Any exception is caught so that
        // malformed hours cannot abort startup.
        try {
            List<DayInterval> intervals = OpeningHoursHelper.buildDayIntervals(PizzeriaHelper.getLanguageId(this), PizzeriaHelper.getPizzeriaFull(this).getOpeningHours());

            for (DayInterval i : intervals) {
                Log.d("Opening", WeekdayFormatter.getWeekdayName(i.getDayIndex(), getResources()) + " " + i.toString());
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        buildGoogleApiClient();
        CartHelper.refresh(this);

        // Records the starting category hash so a later change can be detected.
        categoriesHash = categoriesHash();
        // ACTION_TIME_TICK arrives every minute and is only delivered to receivers registered in
        // code, which is why the receiver is registered here rather than declared statically.
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(timeChangeReceiver, timeFilter);

        // If the venue is disabled, show the "closed venue" screen
        if (!( PizzeriaHelper.getPizzeriaFull(getBaseContext()).isEnabled() )) {
            // Runs after MainFragment was shown, so a disabled venue replaces the home screen with
            // the closed screen.
            showVenueClosed();
        }
    }

    @Override
    protected void onDestroy () {
       // Pairs with registerReceiver in onCreate; without it the receiver would leak past the
       // activity.
       unregisterReceiver(timeChangeReceiver);
       super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The listener is attached only while the activity is started, so onTotalChanged updates
        // the badge only while the activity is visible.
        CartHelper.addListener(this);

        // Connecting is asynchronous; the location arrives later in onConnected.
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // Disconnects only an established connection, leaving a client that never connected
        // untouched.
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }

        CartHelper.removeListener(this);

        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showLastOrderIfAvailable returns whether it showed the proposal. Until it returns true,
        // every resume on the home screen retries it and also rechecks the venue status.
        if (!lastMealProposalShown) {
            if (currentFragment instanceof MainFragment) {
                lastMealProposalShown = ((MainFragment) currentFragment).showLastOrderIfAvailable(this);
                refreshVenueStatus();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(pendingUpdateTask);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(lastMealProposalShownKey, lastMealProposalShown);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        Log.i("MainActivity", "Creating menu!");
        inflater.inflate(R.menu.menu_main_activity, menu);
        optionsMenu = menu;
        // Reads the total here so the first onPrepareOptionsMenu already draws the right badge.
        cartItemCount = CartHelper.getTotalAmount(this);

        LayoutInflater lInflater = LayoutInflater.from(this);
        // The cart item gets this ImageButton as its action view and a transparent icon. The
        // visible cart image is drawn on cartButton by updateCartIcon.
        cartButton = (ImageButton) lInflater.inflate(R.layout.simple_image_view, null);
        menu.findItem(R.id.action_cart).setActionView(cartButton);
        menu.findItem(R.id.action_cart).setIcon(new ColorDrawable(Color.TRANSPARENT));
        cartButton.setOnClickListener(new MainCartClickListener(this));

        MenuItem searchItem = menu.findItem(R.id.main_menu_activity_action_search);
        MenuItemCompat.setOnActionExpandListener(searchItem, searchExpandListener);
        SYSearchView searchView = (SYSearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(searchQueryListener);
        searchView.setOnExpandListener(this);

        SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        // The hint colour is a blend of the theme text and primary colours; the typed text uses
        // the plain text colour.
        searchTextView.setHintTextColor(ColorBlender.blendColors(App.getComponent().getTextColor(), App.getComponent().getPrimaryColor(), 119));
        searchTextView.setTextColor(App.getComponent().getTextColor());
        searchTextView.setHint(R.string.label_search);
        // The cursor is recoloured by reflection, because the text view exposes no public setter
        // for it.
        setCursorColor(searchTextView, App.getComponent().getTextColor());

        searchView.setIconifiedByDefault(true);
        ImageView searchCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        searchCloseButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_clear_white_24dp, App.getComponent().getTextColor()));
        ImageView searchGoButton = (ImageView) searchView.findViewById(R.id.search_go_btn);
        searchGoButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_search_white_24dp, App.getComponent().getTextColor()));
        // find the search icon and tint it
        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        searchButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_search_white_24dp, App.getComponent().getTextColor()));

        return true;
    }

    /**
     * Only MainFragment reacts. show is true for an empty or whitespace query: "  " gives true,
     * and "pi" gives false.
     */
    void updateSearchQuery(CharSequence s) {

        if (currentFragment instanceof MainFragment) {
            boolean show = s.toString().trim().isEmpty();
            ((MainFragment) currentFragment).onSearchChanged(s.toString(), show);
        }
    }


    /**
     * Reloads the meals when the venue opens or closes, or when the day changes
     */
    final void refreshVenueStatus() {
        // The venue counts as open by default. A missing interval, an all-day closure or a forced
        // closure marks it closed, while an exception leaves it open.
        boolean venueOpen = true;
        Calendar today = Calendar.getInstance();
        OpeningHour[] hours = PizzeriaHelper.getPizzeriaFull(this).getOpeningHours();

        try {
            DayInterval interval = OpeningHoursHelper.getCurrentInterval(PizzeriaHelper.getLanguageId(this), hours);
            if (interval == null)
                venueOpen = false;
            else if (interval.isAllDayClosed() || interval.isClosedForced()) {
                venueOpen = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            venueOpen = true;
        }

        // Reloads when the open state flips or the day of the year changes. For example, if the
        // venue was open at 21:59 and the 22:00 check finds no current interval, venueOpen is
        // false while venueWasOpen is true, so the meals reload.
        if ((venueOpen && !venueWasOpen)||(!venueOpen && venueWasOpen)||lastCheckedDay!=today.get(Calendar.DAY_OF_YEAR)){
            if (currentFragment != null && currentFragment instanceof MainFragment) {
                ((MainFragment) currentFragment).reloadMeals();
            }
            // The day is stored only when a reload happens, so the next call on the same day
            // reloads again only if the open state flips.
            lastCheckedDay = today.get(Calendar.DAY_OF_YEAR);
        }
        venueWasOpen = venueOpen;
    }

    /**
     * The new hash is stored only if MainFragment was actually reset. A change seen while a
     * sub-page is shown is therefore retried on the next call.
     */
    final void refreshCategoriesIfChanged() {
        int newHash = categoriesHash();
        Log.i("MainActivity", "oldHash: " + categoriesHash + "  | newHash: " + newHash);
        if (newHash != categoriesHash) {
            if (refreshMainFragment()) categoriesHash = newHash;
        }
    }

    /**
     * Joins the visible category names as "Pizza,Drinks," and hashes the string. Renaming, adding,
     * removing or reordering categories all change the input string.
     */
    private int categoriesHash() {
        String catList = "";
        for (Category c : MenuLookup.getVisibleCategories(this)) {
            catList += c.getName() + ",";
        }
        return catList.hashCode();
    }

    /**
     * Returns whether a reset happened, which lets callers decide whether the change counts as
     * handled.
     */
    public boolean refreshMainFragment() {
        if (currentFragment instanceof MainFragment) {
            ((MainFragment) currentFragment).resetSearch();
            return true;
        }
        return false;
    }

    public void showLastOrders() {

        // Last orders hides the cart and search items.
        showFragment(new LastOrdersFragment(), false, false);
        drawerLayout.closeDrawer(sideMenu); //close drawer
        setDrawerEnabled(false); //disable left-right swipes
        // Sub-pages lock the drawer and turn the menu button into a back arrow; onBackPressed and
        // showMainScreen undo this.
        menuButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_chevron_left_white_24dp, App.getComponent().getTextColor())); //change 'hamburger' to 'back'
        showingSubPage = true;
        updateSearchQuery(""); //clear the search query
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_cart:
                tryOpenCart();
                break;

            default:
                // Other items fall back to the default handling, whose return value is passed on.
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Validates the cart first. If validation fails, a dialog shows the validation message. If it
     * passes, the current opening interval decides between a closed-venue dialog and the cart
     * screen. If the interval lookup throws, the venue counts as open and the cart opens.
     */
    final void tryOpenCart() {
        boolean venueOpen = true;
        ValidationResult result = CartHelper.validateCart(this, false);
        if (result.isValid()) {
            String venueClosedMessage = getString(R.string.label_dialog_addmeal_venue_closed_caption);

            OpeningHour[] hours = PizzeriaHelper.getPizzeriaFull(this).getOpeningHours();
            try {
                DayInterval interval = OpeningHoursHelper.getCurrentInterval(PizzeriaHelper.getLanguageId(this), hours);

                if (interval == null)
                    venueOpen = false;
                else if (interval.isAllDayClosed()) {
                    venueOpen = false;
                    // An all-day closure uses the interval's own message only when one is present;
                    // otherwise the default caption is kept.
                    if (interval.getMessage() != null && !interval.getMessage().isEmpty()) {
                        venueClosedMessage = interval.getMessage();
                    }
                } else if (interval.isClosedForced()) {
                    if (!interval.getMessage().equals("")) {
                        venueClosedMessage = interval.getMessage();
                    }
                    venueOpen = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (!venueOpen) {

                // This activity is passed as the last argument; its onClick opens the cart.
                DialogUtils.showMessageDialog(this, "", venueClosedMessage, true, this);
            } else {
                openCartActivity();
            }
        }
        else {
            DialogUtils.showInflatedMessageDialog(this, getLayoutInflater(), result.getValidationMessage());

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs first, which also refreshes MainFragment's meal list every time the menu is
        // prepared.
        updateCartIcon(menu);

        MenuItem cart = menu.findItem(R.id.action_cart);
        cart.setVisible(cartVisible);


        MenuItem search = menu.findItem(R.id.main_menu_activity_action_search);
        search.setVisible(searchVisible);
        search.setIcon(DrawableUtils.getTintedDrawable(this,R.drawable.ic_search_white_24dp,App.getComponent().getTextColor()));

        // Collapses the search view every time the menu is prepared, so each invalidateOptionsMenu
        // call, such as from showFragment or openCartActivity, closes an open search.
        search.collapseActionView();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Refreshes the meal list and redraws the cart icon with the current item count
     */
    private void updateCartIcon(Menu menu) {
        // The meal list is refreshed even when no menu exists yet.
        if (currentFragment instanceof MainFragment) {
            ((MainFragment) currentFragment).refreshMealList();
        }

        // optionsMenu is null until onCreateOptionsMenu has run, so counts reported earlier are
        // only stored in cartItemCount. Hidden cart items are not redrawn.
        if (menu != null && cartVisible) {

            Resources resources = this.getResources();

            // Zero items shows the plain tinted cart; any other count uses the layered
            // cart-with-badge drawable.
            if (cartItemCount == 0) {
                cartIcon = DrawableUtils.getTintedDrawable(this, R.drawable.kosik, App.getComponent().getTextColor());
            } else {
                LayerDrawable icon = (LayerDrawable) DrawableUtils.getDrawable(this, R.drawable.cart_with_number);
                GradientDrawable itemCircle = (GradientDrawable) icon.findDrawableByLayerId(R.id.cart_with_number_item_circle);
                itemCircle.setColor(App.getComponent().getBadgeColor());

                BitmapDrawable cartBitmap = (BitmapDrawable) icon.findDrawableByLayerId(R.id.cart_with_number_item_bitmap);
                cartBitmap.setColorFilter(App.getComponent().getTextColor(), PorterDuff.Mode.SRC_ATOP);

                // The badge canvas is 24dp square. The count is drawn at 12sp for one digit and at
                // 10sp for two or more; for example, 7 uses 12sp and 12 uses 10sp.
                int edgeLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics());
                float singleDigitFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, resources.getDisplayMetrics());
                float multiDigitFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, resources.getDisplayMetrics());

                cartIcon = createCartBadge(icon, String.valueOf(cartItemCount), edgeLength, edgeLength, singleDigitFontSize, multiDigitFontSize);

            }
            //Only update the button for the first time
            if(displayedCartIcon == null) {
                displayedCartIcon = cartIcon;
                cartButton.setImageDrawable(displayedCartIcon);
            }
            else if (previousCartItemCount != cartItemCount && previousCartItemCount != -1) {
                if (cartButton != null) {
                    cartButton.setImageDrawable(displayedCartIcon);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                    animation.setInterpolator(new ElasticInterpolator());
                    animation.setAnimationListener(shakeAnimationListener);
                    cartButton.startAnimation(animation);

                } else {
                    Log.i("MainActivity", "v je null");
                }
            }
            else {
                // Same count, or no previous count: the button switches to the freshly built icon
                // without animating.
                displayedCartIcon = cartIcon;
                cartButton.setImageDrawable(displayedCartIcon);
            }
            // Remembers this count so the next call can detect a change.
            previousCartItemCount = cartItemCount;
        }
    }

    /**
     * Entry point for cart total changes, reached through onTotalChanged.
     */
    public void updateCartCount(int numItems) {
        cartItemCount = numItems;
        updateCartIcon(optionsMenu);
    }

    private void openCartActivity() {
        Intent i = new Intent(this, CartActivity.class);
        startActivity(i);
        // Rebuilds the options menu so the cart badge and item visibility are recomputed.
        invalidateOptionsMenu();
    }

    @SuppressWarnings("deprecation")
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The action bar shows the custom layout instead of the standard title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View customView = getLayoutInflater().inflate(R.layout.menu_main_activity_actionbar_layout, null);
        actionBar.setCustomView(customView);
        ((Toolbar) customView.getParent()).setContentInsetsAbsolute(0, 0);
        actionBar.setElevation(0.0F);

        //actionbar title text color
        RobotoTextView tv = (RobotoTextView) actionBar.getCustomView().findViewById(R.id.tv_menu_main_actionbar_title);
        tv.setTextColor(App.getComponent().getTextColor());
        actionBar.setBackgroundDrawable(new ColorDrawable(App.getComponent().getPrimaryColor()));
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_cart_outline_white_24dp);
        actionBar.setDisplayShowHomeEnabled(true);

        // The custom layout's menu button opens the drawer through menuClickListener; sub-pages
        // later swap its icon.
        menuButton = (ImageButton) actionBar.getCustomView().findViewById(R.id.b_menu_main_actionbar_menu);
        menuButton.setOnClickListener(menuClickListener);
        menuButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.menu, App.getComponent().getTextColor()));
    }

    private void styleSideMenu(){
        sideMenu.setBackgroundColor(App.getComponent().getPrimaryColor());
        // Each view gets its own copy through ConstantState.newDrawable, because a single Drawable
        // instance carries its own state and bounds and cannot serve as a background for several
        // views at once.
        Drawable d = ButtonBackgrounds.createPressedDrawable(App.getComponent().getPrimaryDarkColor());
        // Before Lollipop the menu buttons and spinner get the pressed background; on Lollipop and
        // later only the spinner does.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // setBackground exists from API 16; older releases need the deprecated
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                b_lastOrders.setBackground(d.getConstantState().newDrawable());
                b_aboutApplication.setBackground(d.getConstantState().newDrawable());
                b_informations.setBackground(d.getConstantState().newDrawable());
                b_settings.setBackground(d.getConstantState().newDrawable());
                drawerSpinner.setBackground(d.getConstantState().newDrawable());
            }
            else
            {
                b_lastOrders.setBackgroundDrawable(d.getConstantState().newDrawable());
                b_aboutApplication.setBackgroundDrawable(d.getConstantState().newDrawable());
                b_informations.setBackgroundDrawable(d.getConstantState().newDrawable());
                b_settings.setBackgroundDrawable(d.getConstantState().newDrawable());
                drawerSpinner.setBackgroundDrawable(d.getConstantState().newDrawable());
            }
        }
        else {
            drawerSpinner.setBackground(d.getConstantState().newDrawable());
        }

        b_lastOrders.setTextColor(App.getComponent().getTextColor());
        b_aboutApplication.setTextColor(App.getComponent().getTextColor());
        b_informations.setTextColor(App.getComponent().getTextColor());
        b_settings.setTextColor(App.getComponent().getTextColor());

        b_lastOrders.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getTintedDrawable(this, R.drawable.posledni,App.getComponent().getTextColor()), null, null, null);
        b_aboutApplication.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getTintedDrawable(this, R.drawable.app,App.getComponent().getTextColor()), null, null, null);
        b_informations.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getTintedDrawable(this, R.drawable.info,App.getComponent().getTextColor()), null, null, null);
        b_settings.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getTintedDrawable(this, R.drawable.nastaveni,App.getComponent().getTextColor()), null, null, null);

        // Chooses between two logo variants depending on whether the theme text colour counts as
        // light.
        if (DrawableUtils.isLightColor(App.getComponent().getTextColor())) {
            iv_logo.setImageResource(R.drawable.mpizza_black_transparent);
        } else {
            iv_logo.setImageResource(R.drawable.mpizza_white_transparent);
        }
    }

    private void showFragment(BaseFragment fragment, boolean cartVisible, boolean searchVisible) {
        // Order matters: the fields and title are set and the menu is invalidated before the
        // transaction, so onPrepareOptionsMenu sees the new flags.
        currentFragment = fragment;
        setTitle(fragment.getTitleId());
        this.cartVisible = cartVisible;
        this.searchVisible = searchVisible;
        invalidateOptionsMenu();
        // Replaces whatever fragment is in the content frame, using the framework fragment
        // manager.
        getFragmentManager().beginTransaction().replace(R.id.content_frame_main_screen, fragment).commit();
    }

    public void showMainScreen() {
        // Undoes the sub-page state: hamburger icon, unlocked drawer, and a fresh MainFragment
        // with cart and search visible.
        menuButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_menu_white_24dp, App.getComponent().getTextColor())); //change from left-back to hamburger icon
        showingSubPage = false;
        MainFragment f = new MainFragment();
        setDrawerEnabled(true);
        showFragment(f, true, true);
    }

    @Override
    public void onBackPressed() {
        Log.i("CDA","onBackPressed Called");
        // On a sub-page, back returns to the home screen. The home and venue-closed screens leave
        // showingSubPage false, so back there goes to the default handling.
        if (showingSubPage) {
            showMainScreen();
        } else super.onBackPressed();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setTitle(CharSequence title) {
        // The title goes into the custom action bar view, not the standard title.
        RobotoTextView tv = (RobotoTextView) this.getSupportActionBar().getCustomView().findViewById(R.id.tv_menu_main_actionbar_title);
        tv.setText(title);
        // The title is shown in all caps except when its trimmed, lower-cased text is "mpizza";
        // for example, " MPizza " keeps its own casing.
        if (title.toString().trim().toLowerCase().compareTo("mpizza") == 0) {
            tv.setAllCaps(false);
            tv.setText(title);
        } else {
            tv.setAllCaps(true);
        }

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        //Prepocitej pozici nadpisu
        int titleWidth = tv.getWidth();

        // Centres the title on the screen width. For example, a 1080px screen and a 400px title
        // give left 340 and right 740.
        tv.setLeft(width / 2 - (titleWidth /2));
        tv.setRight(width / 2 - (titleWidth /2) + titleWidth);
    }

    /**
     * Locking closed both closes the drawer and blocks the swipe that would open it.
     */
    public void setDrawerEnabled(boolean enabled) {
        if (enabled) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Draws the item count over the given icon.
     */
    private Drawable createCartBadge(Drawable icon, String text, int iconWidth, int iconHeight, float fontSize, float smallFontSize) {

        // Paints the icon into a fresh bitmap, then draws the centred count with its baseline at
        // 77% of the width and 95% of the height. For example, a 72px square puts the text at x
        // 55.44 and y 68.4.
        Bitmap overlay = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasOverlay = new Canvas(overlay);

        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(App.getComponent().getBadgeTextColor());
        paint.setAntiAlias(true);

        if(text.length() <= 1)
        {
            paint.setTextSize(fontSize);
        }
        else
        {
            paint.setTextSize(smallFontSize);
        }

        icon.draw(canvasOverlay);
        canvasOverlay.drawText(text, iconWidth * 0.77f, iconHeight * 0.95f, paint);
        // Returns the icon with the bitmap as a second layer on top.
        return new LayerDrawable(new Drawable[]{icon, new BitmapDrawable(overlay)});

    }

    private static void setCursorColor(EditText view, @ColorInt int color) {
        // Reads TextView's private cursor resource and editor by reflection. Any failure, such as
        // a field missing on some platform release, is caught and only logged, and the cursor
        // keeps its default colour.
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(view);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(view);

            // Get the drawables and set a color filter
            Drawable[] drawables = new Drawable[2];
            drawables[0] = view.getContext().getResources().getDrawable(drawableResId);
            drawables[1] = view.getContext().getResources().getDrawable(drawableResId);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // Set the drawables
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, drawables);
        } catch (Throwable ignored) {
            Log.i("MainActivity","Setting colored text cursor was unsuccessful");
        }
    }

    Animation.AnimationListener shakeAnimationListener = new MainAnimationListener(this);

    View.OnClickListener menuClickListener = new MainDrawerClickListener(this);

    /**
     * Bound to the side-menu button through the view binder, which adds debouncing.
     */
    @OnClick(R.id.b_mainscreen_menu_lastorder)
    public void onLastOrdersClick(){
        showLastOrders();
    }

    @OnClick(R.id.b_mainscreen_menu_information)
    public void onInformationsClick(){
        // Information, About and Settings hide the cart and search items and enter the same
        // sub-page state as last orders, but unlike showLastOrders they do not clear the search
        // query.
        showFragment(new InformationFragment(), false, false); //show this instead of the home screen
        drawerLayout.closeDrawer(sideMenu); //close drawer
        setDrawerEnabled(false); //disable left-right swipes
        menuButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_chevron_left_white_24dp, App.getComponent().getTextColor())); //change 'hamburger' to 'back'
        showingSubPage = true;
    }

    @OnClick(R.id.b_mainscreen_menu_about)
    public void onAboutClick(){
        showFragment(new AboutFragment(), false, false); //show this instead of the home screen
        drawerLayout.closeDrawer(sideMenu); //close drawer
        setDrawerEnabled(false); //disable left-right swipes
        menuButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_chevron_left_white_24dp, App.getComponent().getTextColor())); //change 'hamburger' to 'back'
        showingSubPage = true;
    }

    @OnClick(R.id.b_mainscreen_menu_settings)
    public void onSettingsClick(){
        showFragment(new SettingsFragment(), false, false); //show this instead of the home screen
        drawerLayout.closeDrawer(sideMenu); //close drawer
        setDrawerEnabled(false); //disable left-right swipes
        menuButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_chevron_left_white_24dp, App.getComponent().getTextColor())); //change 'hamburger' to 'back'
        showingSubPage = true;
    }

    // Shows the 'venue closed' screen instead of the home screen
    public void showVenueClosed() {

        // The closed screen hides cart and search and removes the menu icon.
        showFragment(new VenueClosedFragment(), false, false); //show this instead of the home screen
        drawerLayout.closeDrawer(sideMenu); //close drawer
        setDrawerEnabled(false); //disable left-right swipes
        menuButton.setImageDrawable(null); //hide the 'hamburger' button
        // Not treated as a sub-page, so back leaves the activity instead of returning to the home
        // screen.
        showingSubPage = false;
        venueClosed = true;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Returns null when no location is known yet, in which case the adapter is not updated.
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (lastLocation != null) {
            venueAdapter.updateLocation(lastLocation);
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("MainActivity", "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i("MainActivity", "Connection suspended");
        // Reconnects immediately after a suspension.
        googleApiClient.connect();
    }

    @Override
    public void onTotalChanged(int totalAmount) {
        this.updateCartCount(totalAmount);
    }

    /**
     * Also used as the dialog callback in tryOpenCart; any click routed here opens the cart.
     */
    @Override
    public void onClick(View view) {
        openCartActivity();
    }

    /**
     * Created with the activity, so it exists before onCreate registers it.
     */
    private final BroadcastReceiver timeChangeReceiver = new MainTickReceiver(this);

    /**
     * When the search view expands, the toolbar's private navigation button is retinted to a back
     * chevron by reflection. A missing field or access failure is only printed, and a null button
     * is skipped.
     */
    @Override
    public void onExpandEvent() {
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.action_bar);
        try {
            Field field = Toolbar.class.getDeclaredField("mNavButtonView");
            field.setAccessible(true);
            ImageButton navButtonView = (ImageButton) field.get(toolbar);

            if(navButtonView != null)
            {
                navButtonView.setImageDrawable(DrawableUtils.getTintedDrawable(this,R.drawable.ic_chevron_left_white_24dp,App.getComponent().getTextColor()));
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
