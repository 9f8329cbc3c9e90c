/*
 * Runs the cart screen. It lists the cart items and, when the cart has items, adds an order form
 * footer that collects customer and delivery details, validates them, prices delivery by zone and
 * submits the order over HTTP. Every change of delivery zone goes through setDeliveryZone, which
 * ends in reloadAll. reloadAll requests server discounts, applies the nth-item-free discount,
 * recomputes the delivery price and refreshes the total. Server replies arrive through the
 * OrderResponseListener methods, which finish the order, open online payment or show an error.
 * Most form work assumes the footer exists, and only onViewReady creates it.
 */
package cz.mitalor.mpizza.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.gms.maps.model.LatLng;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.exceptions.DeliveryRuleException;
import cz.mitalor.mpizza.activities.CartActivity;
import cz.mitalor.mpizza.activities.OnlinePaymentActivity2;
import cz.mitalor.mpizza.adapters.CartAdapter;
import cz.mitalor.mpizza.adapters.OnIndexSelectedListener;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.dbmodels.IngredientRecord;
import cz.mitalor.mpizza.dbmodels.OrderDataRecord;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.DeliveryRules;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.helpers.MenuLookup;
import cz.mitalor.mpizza.helpers.OrderHelper;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.AppConfig;
import cz.mitalor.mpizza.models.DeliveryRule;
import cz.mitalor.mpizza.models.DeliveryZone;
import cz.mitalor.mpizza.models.Discount;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.models.NthGratis;
import cz.mitalor.mpizza.models.OrderForm;
import cz.mitalor.mpizza.models.OrderResponse;
import cz.mitalor.mpizza.models.OrderResponseListener;
import cz.mitalor.mpizza.models.PizzeriaFull;
import cz.mitalor.mpizza.models.ValidationResult;
import cz.mitalor.mpizza.request.OrderSubmitRequest;
import cz.mitalor.mpizza.request.PreOrderRequest;
import cz.mitalor.mpizza.utils.AppConstants;
import cz.mitalor.mpizza.utils.ColorBlender;
import cz.mitalor.mpizza.utils.DialogUtils;
import cz.mitalor.mpizza.utils.DrawableUtils;
import cz.mitalor.mpizza.widget.WidgetProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartFragment extends BaseFragment implements OnIndexSelectedListener, OrderResponseListener {

    /**
     * Codes compared with OrderResponse.getCode in onOrderErrorOccured. ERROR_CODE_SHOP_CLOSED has
     * no case there, so such replies fall to the default branch and show the server's own message
     * when it has one.
     */
    public static final int ERROR_CODE_MENU_CHANGED = 20;
    public static final int ERROR_CODE_SHOP_CLOSED = 88;
    public static final int ERROR_CODE_DIALOG = 9;
    public static final int ERROR_CODE_UNKNOWN = 200;
    public static final int ERROR_CODE_GENERIC = -1;

    //region save & restore STATE (STATIC)
    private static final String LAST_STREET_GPS_STATE_KEY = "LAST_STREET_FROM_GPS_STATE_ID";
    /**
     * Keys for the street and city last supplied by GPS and for the user-change flag. These are
     * saved alongside the form fields.
     */
    private static final String LAST_CITY_GPS_STATE_KEY = "LAST_CITY_FROM_GPS_STATE_ID";
    private static final String USER_CHANGED_ADDRESS_STATE_KEY = "USER_MADE_CHANGE_IN_ADDRESS_STATE_ID";

    /**
     * Padding that FooterHolder.setTotalPrice puts on both sides of the submit button text.
     */
    static final String SPACER = "   ";
    /**
     * Bundle keys for the form fields, written in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    private static final String NAME_STATE_KEY = "FOOTER_NAME_STATE_ID";
    private static final String SURNAME_STATE_KEY = "FOOTER_SURNAME_STATE_ID";
    private static final String EMAIL_STATE_KEY = "FOOTER_EMAIL_STATE_ID";
    private static final String PHONE_STATE_KEY = "FOOTER_PHONE_STATE_ID";
    private static final String STREET_STATE_KEY = "FOOTER_STREET_STATE_ID";
    private static final String CITY_STATE_KEY = "FOOTER_CITY_STATE_ID";
    private static final String ADDITIONAL_STATE_KEY = "FOOTER_ADDITIONAL_STATE_ID";

    @Bind(R.id.lv_cart_content)
    ListView lvCartContent;
    @Bind(R.id.tv_cart_fragment_empty)
    RobotoTextView tvCartIsEmpty;
    /**
     * Created in setupAdapter from onViewReady. reloadAll, setDiscount and setDiscounts do nothing
     * while it is null.
     */
    CartAdapter adapter = null;
    /**
     * Exists only if the cart had items when the view was built. Every method that reads form
     * fields depends on it.
     */
    CartFragment$FooterHolder footer = null;
    /**
     * Current delivery zone id. Null means no zone, for which recalculateDelivery sets the
     * delivery price to 0.
     */
    String deliveryZoneId = null;
    String lastDeliveryZoneId = null;
    /**
     * Spinner position of the online payment entry: 0 when the pizzeria offers online payment,
     * otherwise -1. submitOrder and saveOrderData compare the selected position with it.
     */
    int onlinePaymentIndex = -1;
    /**
     * Last lookup started by requestLocationLookup. It is kept so that a second lookup is not
     * started while this one is still running.
     */
    AsyncTask geocodeTask = null;
    CartAddressCheckTask addressCheckTask = null;
    boolean addressChangedByUser = false;
    String lastGpsStreet = "";
    String lastGpsCity = "";
    String pendingAddress = "";

    /**
     * Both locations are passed to OrderHelper.buildOrderParams when the order is sent. They stay
     * null until their setters are called.
     */
    LatLng targetLocation = null;
    LatLng realLocation = null;

    private NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver(this);
    /**
     * Starts true, so the first evaluatePlugins call sends a request. evaluatePlugins clears it,
     * and setDeliveryZone or refreshCart set it again.
     */
    private boolean zoneChanged = true;
    Handler handler = new Handler();
    /**
     * Tinted icon that setError shows on invalid fields. Its bounds are set in onViewReady.
     */
    BitmapDrawable errorIcon;
    /**
     * Ends up attached only to the phone field, because setupTextWatchers replaces it on every
     * other field.
     */
    private View.OnFocusChangeListener focusListener = new CartFocusLogger(this);
    private View.OnClickListener clickListener = new CartLogClickListener(this);
    Runnable enableSubmitRunnable = new CartEnableSubmitRunnable(this);

    @Override
    public int getTitleId() {
        return R.string.fragment_title_cart;
    }

    @Override
    public String getTitle() {
        return "fragmentCart";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewReady() {
        Activity activity = getActivity();

        // The form footer is added only when the cart has items. For an empty cart, footer stays
        // null and the listeners and form methods are never set up.
        boolean isEmpty = CartHelper.isEmpty(activity);
        applyToolbarColor(isEmpty);

        if (!isEmpty) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footerContainer = inflater.inflate(R.layout.list_item_footer_cart, null, false);
            lvCartContent.addFooterView(footerContainer);
            footer = new CartFragment$FooterHolder(this, footerContainer);
            applyFooterConfig();
        }
        // Runs after addFooterView because ListView before API 19 accepts footers only before
        // setAdapter.
        setupAdapter();

        tvCartIsEmpty.setTextColor(App.getComponent().getSecondaryTextColor());

        errorIcon = (BitmapDrawable) DrawableUtils.getTintedDrawable(activity, R.drawable.ic_error_black_24dp, App.getComponent().getAccentColor());
        // TextView.setError with a drawable needs bounds already set on that drawable, so they are
        // set to the icon's own size.
        errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());

    }

    private void applyToolbarColor(boolean isEmpty) {
        // Inactive color for an empty cart, primary color otherwise. The color is not applied when
        // the host is not a CartActivity.
        int color = isEmpty ? App.getComponent().getInactiveColor() : App.getComponent().getPrimaryColor();
        if (getActivity() instanceof CartActivity) {
            ((CartActivity) getActivity()).setToolbarColor(color);
        }
    }

    /**
     * Starts with no delivery price and no discounts; reloadAll fills them in later.
     */
    private void setupAdapter() {
        adapter = new CartAdapter(getActivity(), this);
        adapter.setDeliveryPrice(0);
        adapter.setDiscounts(new ArrayList<Discount>());
        adapter.reload();
        lvCartContent.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Form text is saved only when the footer exists. The GPS values and the user-change flag
        // are saved in every case.
        if (footer != null) {
            outState.putString(NAME_STATE_KEY, footer.etFirstName.getText().toString());
            outState.putString(SURNAME_STATE_KEY, footer.etLastName.getText().toString());
            outState.putString(EMAIL_STATE_KEY, footer.etEmail.getText().toString());
            outState.putString(PHONE_STATE_KEY, footer.etPhone.getText().toString());
            outState.putString(STREET_STATE_KEY, footer.etStreet.getText().toString());
            outState.putString(CITY_STATE_KEY, footer.etCity.getText().toString());
            outState.putString(ADDITIONAL_STATE_KEY, footer.etAdditional.getText().toString());
        }
        outState.putBoolean(USER_CHANGED_ADDRESS_STATE_KEY, addressChangedByUser);
        outState.putString(LAST_CITY_GPS_STATE_KEY, lastGpsCity);
        outState.putString(LAST_STREET_GPS_STATE_KEY, lastGpsStreet);

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onPause() {
        // saveOrderData reads footer fields, so it runs only when the footer was made, which is
        // when the screen was created with items in the cart.
        if (footer != null) {
            saveOrderData();
        }
        unregisterConnectivityReceiver();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver is registered before any lookup starts. refreshLocation geocodes the typed
        // address if there is one, then reloadAll refreshes discounts, delivery and total.
        registerConnectivityReceiver();
        checkGeocoderAvailable();
        refreshLocation();
        reloadAll();

        // Opens the payment screen whenever PizzeriaHelper.hasOnlineOrder reports a pending online
        // order.
        if (PizzeriaHelper.hasOnlineOrder(getActivity())) {
            openOnlinePayment();
        }
    }

    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered in onResume and unregistered in onPause, so the receiver listens only while
        // the screen is resumed.
        getActivity().registerReceiver(connectivityReceiver, filter);
    }

    private void unregisterConnectivityReceiver() {
        // An IllegalStateException from unregistering is logged rather than thrown, so onPause
        // still reaches super.onPause.
        try {
            getActivity().unregisterReceiver(connectivityReceiver);
        } catch (IllegalStateException e) {
            Log.e(CartFragment.class.getSimpleName(), e.getMessage(), e);
        }
    }

    private void checkGeocoderAvailable() {

        // Only shows a message; nothing else is disabled here.
        if (!Geocoder.isPresent()) {
            DialogUtils.showInflatedMessageDialog(getActivity(), LayoutInflater.from(getActivity()), getString(R.string.label_error_message_no_geocoder));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores form text only if the footer already exists at this point. The GPS values and
        // the user-change flag are restored whenever a state bundle is given.
        if (savedInstanceState != null) {
            if (footer != null) {
                footer.etFirstName.setText(savedInstanceState.getString(NAME_STATE_KEY));
                footer.etLastName.setText(savedInstanceState.getString(SURNAME_STATE_KEY));
                footer.etEmail.setText(savedInstanceState.getString(EMAIL_STATE_KEY));
                footer.etPhone.setText(savedInstanceState.getString(PHONE_STATE_KEY));
                footer.etStreet.setText(savedInstanceState.getString(STREET_STATE_KEY));
                footer.etCity.setText(savedInstanceState.getString(CITY_STATE_KEY));
                footer.etAdditional.setText(savedInstanceState.getString(ADDITIONAL_STATE_KEY));
            }
            addressChangedByUser = savedInstanceState.getBoolean(USER_CHANGED_ADDRESS_STATE_KEY);
            lastGpsCity = savedInstanceState.getString(LAST_CITY_GPS_STATE_KEY);
            lastGpsStreet = savedInstanceState.getString(LAST_STREET_GPS_STATE_KEY);
        }
    }

    @Override
    public void onSelected(int clickId) {
        Log.i(CartFragment.class.getSimpleName(), "MEAL CLICK ID: " + clickId);
        Activity activity = getActivity();
        if (activity instanceof CartActivity) {
            ((CartActivity) activity).showItemDetail((CartRecord) adapter.getItem(clickId), clickId);
            lvCartContent.requestFocus();
        }
    }

    public void setGpsAddress(String street, String city) {
        // Setting the fields fires the address text watcher, just as typing would. lastGpsStreet
        // and lastGpsCity keep what GPS supplied and are saved with the instance state.
        if (!CartHelper.isEmpty(getActivity())) {
            lastGpsStreet = street;
            lastGpsCity = city;
            footer.etStreet.setText(street);
            footer.etCity.setText(city);
        }
    }

    public void showGpsDialog() {
        Activity activity = getActivity();
        if (activity instanceof CartActivity) {
            ((CartActivity) activity).showGpsDialog();
        }
    }

    /**
     * checkOnly suppresses every dialog and the reload. activeField limits field errors to that
     * one view; null checks all fields. The cart is checked first, and the form only when the
     * pizzeria config has an order form; otherwise the result stays false. Delivery is
     * recalculated even when fields failed, and a delivery rule violation also makes the result
     * false. Example: all fields pass but DeliveryRules throws for the zone, so the rule's warning
     * is shown and false is returned.
     */
    boolean validateOrder(boolean checkOnly, View activeField) {
        boolean result = false;
        Log.d("CartUUID", PizzeriaHelper.getCartUuid(getActivity()));
        ValidationResult cartResult = CartHelper.validateCart(getActivity(), checkOnly);

        if (cartResult.isValid()) {
            AppConfig config = PizzeriaHelper.getPizzeriaFull(getActivity()).getAppConfig();
            if (config != null) {
                OrderForm form = config.getOrderForm();
                if (form != null) {
                    String errors = validateFields(form, activeField);
                    // With an activeField, errors lists only that field, so true here means that
                    // field passed, not the whole form.
                    result = errors.isEmpty();

                    if (!result && !checkOnly) {
                        DialogUtils.showMessageDialog(getActivity(), getString(R.string.label_dialog_general_error), errors,
                                true);
                    }

                    try {
                        recalculateDelivery();
                    } catch (DeliveryRuleException e) {

                        if (!checkOnly) {
                            DialogUtils.showInflatedMessageDialog(getActivity(), getActivity().getLayoutInflater(),
                                    DeliveryRules.getWarningText(getActivity(), e.getRule()));
                        }
                        result = false;
                    }
                }

            }
        } else {
            if (!checkOnly) {
                DialogUtils.showInflatedMessageDialog(getActivity(), getActivity().getLayoutInflater(), cartResult.getValidationMessage());
                reloadAll();
            }
        }

        return result;
    }

    /**
     * Every check runs and is logged, but only failing fields that match field, or all fields when
     * field is null, get the error icon and a line of text. Any error clears the delivery zone and
     * recalculates delivery, ignoring rule failures, so the delivery price drops to 0.
     */
    private String validateFields(OrderForm form, View field) {
        String messages = "";
        boolean validName = isFirstNameValid(form);

        boolean validSurname = isSurnameValid(form);

        boolean validStreet = isStreetValid(form);

        boolean validCity = isCityValid(form);

        boolean validPhone = isPhoneValid(form);

        boolean validEmail = isEmailValid(form);

        boolean validAdditional = isAdditionalValid(form);

        Log.i("CartFragment", "FirstName: " + footer.etFirstName.getText() + " | [" + form.getNameFieldMode() + "] :" + (validName ? "OK" : "!!WRONG!!"));
        Log.i("CartFragment", "LastName: " + footer.etLastName.getText() + " | [" + form.getSurnameFieldMode() + "] :" + (validSurname ? "OK" : "!!WRONG!!"));
        Log.i("CartFragment", "Street: " + footer.etStreet.getText() + " | [-] :" + (validStreet ? "OK" : "!!WRONG!!"));
        Log.i("CartFragment", "City: " + footer.etCity.getText() + " | [-] :" + (validCity ? "OK" : "!!WRONG!!"));
        Log.i("CartFragment", "Phone: " + footer.etPhone.getText() + " | [-] :" + (validPhone ? "OK" : "!!WRONG!!"));
        Log.i("CartFragment", "Email: " + footer.etEmail.getText() + " | [" + form.getEmailFieldMode() + "] :" + (validEmail ? "OK" : "!!WRONG!!"));
        Log.i("CartFragment", "Additional: " + footer.etAdditional.getText() + " | [" + form.getAdditionalFieldMinLength() + "] :" + (validAdditional ? "OK" : "!!WRONG!!"));

        if (!validName && (field == null || field == footer.etFirstName)) {
            footer.etFirstName.setError(null, errorIcon);
            messages += getActivity().getString(R.string.label_error_cart_footer_wrong_first_name) + "\n";
        }
        if (!validSurname && (field == null || field == footer.etLastName)) {
            footer.etLastName.setError(null, errorIcon);
            messages += getActivity().getString(R.string.label_error_cart_footer_wrong_last_name) + "\n";
        }
        if (!validStreet && (field == null || field == footer.etStreet)) {
            footer.etStreet.setError(null, errorIcon);
            messages += getActivity().getString(R.string.label_error_cart_footer_wrong_street) + "\n";
        }
        if (!validCity && (field == null || field == footer.etCity)) {
            footer.etCity.setError(null, errorIcon);
            messages += getActivity().getString(R.string.label_error_cart_footer_wrong_city) + "\n";
        }
        if (!validPhone && (field == null || field == footer.etPhone)) {
            footer.etPhone.setError(null, errorIcon);
            messages += getActivity().getString(R.string.label_error_cart_footer_wrong_phone) + "\n";
        }
        if (!validEmail && (field == null || field == footer.etEmail)) {
            footer.etEmail.setError(null, errorIcon);
            messages += getActivity().getString(R.string.label_error_cart_footer_wrong_email) + "\n";
        }
        if (!validAdditional && (field == null || field == footer.etAdditional)) {
            footer.etAdditional.setError(null, errorIcon);
            // The hint holds the additional field's label from the order form, set in
            // applyFormVisibility, so the message names that field.
            messages += String.format(getActivity().getString(R.string.label_error_cart_footer_wrong_additional),
                    footer.etAdditional.getHint().toString()) + "\n";
        }

        if (!messages.equals("")) {
            deliveryZoneId = "";
            setDeliveryZone(null);

            try {
                recalculateDelivery();
            } catch (DeliveryRuleException e) {

            }
        }

        return messages;
    }

    /**
     * Trimmed text of 3 or more characters always passes, and an empty field passes unless the
     * name mode is 2. Example: mode 1 with "" passes, mode 2 with "" fails, and "Al" fails in any
     * mode.
     */
    private boolean isFirstNameValid(OrderForm form) {
        return form.getNameFieldMode() != 2 && (footer.etFirstName.getText().toString().trim()
                .length() == 0 || footer.etFirstName.getText().toString().trim().length() >= 3)
                || footer.etFirstName.getText().toString().trim().length() >= 3;
    }

    /**
     * Same rule as the first name, using the surname mode.
     */
    private boolean isSurnameValid(OrderForm form) {
        return form.getSurnameFieldMode() != 2 && (footer.etLastName.getText().toString().trim()
                .length() == 0 || footer.etLastName.getText().toString().trim().length() >= 3)
                || footer.etLastName.getText().toString().trim().length() >= 3;
    }

    /**
     * Needs at least 4 trimmed characters. It depends only on the street text, so callers may pass
     * a null form.
     */
    private boolean isStreetValid(OrderForm form) {
        return footer.etStreet.getText().toString().trim().length() >= 4;
    }

    /**
     * Needs at least 2 trimmed characters. Like the street check, it does not read form.
     */
    private boolean isCityValid(OrderForm form) {
        return footer.etCity.getText().toString().trim().length() >= 2;
    }

    /**
     * Has a side effect. When the trimmed text matches the plain number pattern and normalizePhone
     * would change it, "+" and the pizzeria's prefix are inserted at the start of the field. The
     * result is whether the field text, after any insert, matches the prefixed pattern.
     */
    private boolean isPhoneValid(OrderForm form) {
        if (AppConstants.phoneNumberPattern.matcher(footer.etPhone.getText().toString().trim()).matches()) {
            String normalizedPhone = normalizePhone(footer.etPhone.getText().toString());
            String phonePrefix = PizzeriaHelper.getPizzeriaFull(getActivity()).getLocale().getPrefix();
            if (normalizedPhone.compareTo(footer.etPhone.getText().toString().trim()) != 0) {
                footer.etPhone.getEditableText().insert(0, "+" + phonePrefix);
            }
        }
        return AppConstants.phonePrefixPattern.matcher(footer.etPhone.getText().toString().trim()).matches();
    }

    private boolean isEmailValid(OrderForm form) {
        // Passes outright unless the email mode is 2. In mode 2 the text must be non-empty and
        // match Patterns.EMAIL_ADDRESS.
        return form.getEmailFieldMode() != 2 || !TextUtils.isEmpty(footer.etEmail.getText())
                && Patterns.EMAIL_ADDRESS.matcher(footer.etEmail.getText()).matches();
    }

    private boolean isAdditionalValid(OrderForm form) {
        // Passes when the order form's label for the current language exists and is empty, or when
        // the trimmed text reaches getAdditionalFieldMinLength. Example: a minimum length of 0
        // lets any text pass.
        return form.getAdditionalFieldNames() != null && form.getAdditionalFieldNames()[PizzeriaHelper.getLanguageId(getActivity())] != null && form.getAdditionalFieldNames()[PizzeriaHelper.getLanguageId(getActivity())].isEmpty()
                || footer.etAdditional.getText().toString().trim().length() >= form.getAdditionalFieldMinLength();
    }

    /**
     * Refreshes only the address icons, setting or clearing each one. If either field is invalid,
     * setDeliveryZone(null) leaves deliveryZoneId null, which prices delivery at 0 and reloads
     * everything.
     */
    final void updateAddressErrors() {
        if (isStreetValid(null)) {
            footer.etStreet.setError(null, null);
        }
        if (isCityValid(null)) {
            footer.etCity.setError(null, null);
        }
        if (!isStreetValid(null)) {
            footer.etStreet.setError(null, errorIcon);
        }
        if (!isCityValid(null)) {
            footer.etCity.setError(null, errorIcon);
        }
        if (!isStreetValid(null) || !isCityValid(null)) {
            deliveryZoneId = "";
            setDeliveryZone(null);
        }
    }

    /**
     * Uses the rules of the zone whose id equals deliveryZoneId. It falls back to the app config
     * rules when no zone matches or the matching zone has no rules. With no zone id the delivery
     * price is 0. DeliveryRules may throw DeliveryRuleException: validateOrder turns it into a
     * warning, while validateFields and recalculateDeliverySafely ignore it.
     */
    private void recalculateDelivery() throws DeliveryRuleException {

        if (getActivity() != null) {
            if (deliveryZoneId != null) {
                DeliveryZone[] zones = PizzeriaHelper.getPizzeriaFull(getActivity()).getDeliveryZones();
                DeliveryRule[] rules = null;
                // The loop does not stop at a match, so if ids repeat, the last matching zone's
                // rules win.
                for (DeliveryZone z : zones) {
                    if (z.getId().equals(deliveryZoneId)) {
                        rules = z.getRules();
                    }
                }
                if (rules == null || rules.length == 0) {
                    rules = PizzeriaHelper.getPizzeriaFull(getActivity()).getAppConfig().getRules();
                }

                if (adapter != null && rules != null && rules.length > 0) {
                    adapter.setDeliveryPrice(calculateDeliveryPrice(rules));
                    refreshTotals();
                }
            } else {
                // Unlike the other branch, this one does not refresh the totals itself.
                adapter.setDeliveryPrice(0);
            }
        }
    }

    private void recalculateDeliverySafely() {
        // Used by reloadAll. A rule violation leaves the previous delivery price in the adapter,
        // and the reload goes on.
        if (getActivity() != null) {
            try {
                recalculateDelivery();
            } catch (DeliveryRuleException e) {
                // Silent failing
            }
        }
    }

    private void applyNthGratisDiscount() {
        if (getActivity() != null) {
            Discount result = null;
            NthGratis nthGratis = PizzeriaHelper.getPizzeriaFull(getActivity()).getAppConfig().getNthGratis();
            if (nthGratis != null) {
                double gratisDiscount = DeliveryRules.getGratisDiscount(getActivity(), nthGratis);

                // A negative value from getGratisDiscount is the discount amount. Zero or a
                // positive value means no discount, and setDiscount(null) then removes any earlier
                // one. The title puts N-1 between two labels, so N=3 shows 2.
                if (gratisDiscount < 0) {
                    result = new Discount();
                    result.title = getString(R.string.label_nthgratis_action) + (nthGratis.getN() - 1) +
                            getString(R.string.label_nthgratis_one_plus);
                    result.value = gratisDiscount;
                }
            }
            setDiscount(result);
        }
    }


    /**
     * Saves the form, reads the current order record, and sends it together with the zone, both
     * locations, the cart UUID and a device id. The request is queued and the sending dialog shown
     * only when the host is a CartActivity. The reply arrives in the OrderResponseListener methods
     * or in CartOrderErrorListener.
     */
    final void submitOrder() {

        saveOrderData();
        OrderDataRecord order = OrderHelper.getCurrentOrderRecord();
        // Online payment is chosen when the selected spinner position equals onlinePaymentIndex,
        // which is 0 when online payment is offered.
        boolean usingOnlinePayment = onlinePaymentIndex == footer.paymentChooser.getSelectedItemPosition();


        if (usingOnlinePayment) {
            AnalyticsTracker.trackEvent(getActivity(), "Objednávka kartou");
        } else {
            AnalyticsTracker.trackEvent(getActivity(), "Objednávka v hotovosti");
        }

        List<Pair<String, String>> params = OrderHelper.buildOrderParams(getActivity(), order, usingOnlinePayment,
                deliveryZoneId, realLocation, targetLocation, PizzeriaHelper.getCartUuid(getActivity()), getDeviceId());

        for(Pair<String,String> param: params){
            Log.i("CartFragment", param.first+"="+param.second);
        }

        String postParams = OrderHelper.buildQueryString(getActivity(), params);
        String url = AppConstants.url("https://webapp.food-ordering.example/order.php");

        Log.i("CartFragment", "URL: " + url);

        OrderSubmitRequest request = new OrderSubmitRequest(url, postParams, this,
                new CartOrderErrorListener(this));
        if (getActivity() != null && getActivity() instanceof CartActivity) {
            ((CartActivity) getActivity()).showSendingOrderDialog();
            ((CartActivity) getActivity()).addToRequestQueue(request);
        }
    }

    /**
     * Returns Settings.Secure.ANDROID_ID. When that is null, it returns a UUID built from hash
     * codes of the telephony device id, the SIM serial and the ANDROID_ID text.
     */
    private String getDeviceId() {
        String deviceId = android.provider.Settings.Secure.getString(
                getActivity().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        if (deviceId == null) {

            final TelephonyManager tm = (TelephonyManager) getActivity().getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

            final String tmDevice, tmSerial, androidId;
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();

            androidId = "" + android.provider.Settings.Secure.getString(getActivity().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);

            // The high half of the UUID comes from androidId's hash. The low half places the
            // device id hash in the top 32 bits and ORs in the serial hash.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            deviceId = deviceUuid.toString();
        }

        return deviceId;
    }

    /**
     * Null or empty rules cost nothing. Otherwise DeliveryRules decides the price and may throw.
     */
    private double calculateDeliveryPrice(DeliveryRule[] rules) throws DeliveryRuleException {
        if (rules != null && rules.length != 0) {
            return DeliveryRules.getDeliveryPrice(getActivity(), rules);
        } else {
            return 0;
        }
    }

    /**
     * Prepends "+" and the pizzeria's country prefix when the trimmed number matches the plain
     * number pattern but not the prefixed one. Any other text comes back unchanged. It is the
     * untrimmed text that gets the prefix.
     */
    public String normalizePhone(String phone) {
        String phonePrefix = PizzeriaHelper.getPizzeriaFull(getActivity()).getLocale().getPrefix();

        if (!AppConstants.phonePrefixPattern.matcher(phone.trim())
                .matches() && AppConstants.phoneNumberPattern.matcher(phone.trim()).matches()) {
            return "+" + phonePrefix + phone;
        }
        return phone;
    }

    /**
     * Returns "street, city" only when both fields are non-empty; otherwise it returns an empty
     * string, which requestLocationLookup treats as no address. Example: "Main 5" and "Town" give
     * "Main 5, Town", while an empty city gives "".
     */
    public String getDeliveryAddress() {
        if (footer == null || footer.etStreet == null || footer.etCity == null) {
            return "";
        } else {
            return footer.etStreet.getText().toString().equals("") ? "" : footer.etCity.getText().toString().equals("") ? "" : footer.etStreet.getText().toString() +
                    ", " + footer.etCity.getText().toString();
        }
    }

    @Override
    public void onOrderSuccessful(OrderResponse orderResponse) {
        // Assumes a CartActivity host. The steps run in this order: close the sending dialog,
        // store the last order, reset the cart, notify WidgetProvider, then open the thanks
        // screen.
        if (getActivity() != null) {
            ((CartActivity) getActivity()).hideSendingOrderDialog();
            LastOrderStore.saveLastOrder(getActivity());
            CartHelper.reset(getActivity());
            WidgetProvider.sendUpdate(getActivity());
            ((CartActivity) getActivity()).openThanksScreen();
        }
    }

    @Override
    public void onOrderOnlinePayment(OrderResponse orderResponse) {
        if (getActivity() != null) {
            ((CartActivity) getActivity()).hideSendingOrderDialog();
            Log.d("OrderResponse", orderResponse.toString());

            // onResume also opens this payment screen whenever PizzeriaHelper.hasOnlineOrder is
            // true.
            PizzeriaHelper.saveOnlineOrder(getActivity(), orderResponse.getOrderId(), orderResponse.getHash());
            openOnlinePayment();
        }
    }

    private void openOnlinePayment() {
        Intent intent = new Intent(getActivity(), OnlinePaymentActivity2.class);
        startActivity(intent);
    }

    @Override
    public void onOrderErrorOccured(OrderResponse orderResponse) {
        if (getActivity() != null) {

            ((CartActivity) getActivity()).hideSendingOrderDialog();

            Log.w("onOrderErrorOccured", orderResponse.toString());
            String message = "";
            // Codes 200 and -1 use fixed messages. Codes 20 and 9 show their own dialog with a
            // listener and leave message empty, so no second dialog appears. Other codes show the
            // server message if it is non-empty. Example: code 88 goes to default and shows
            // whatever text the server sent.
            switch (orderResponse.getCode()) {
                case ERROR_CODE_UNKNOWN:
                    message = getResources().getString(R.string.cart_app_unknown_error_message);
                    break;
                case ERROR_CODE_GENERIC:
                    message = getResources().getString(R.string.cart_order_via_net_unknown_error_message);
                    break;
                case ERROR_CODE_MENU_CHANGED:
                    DialogUtils.createMessageDialog(getActivity(), getActivity().getLayoutInflater(),
                            getString(R.string.cart_app_changed_menu_message), new CartPizzeriasClickListener(this)).show();
                    break;
                case ERROR_CODE_DIALOG:
                    DialogUtils.createMessageDialog(getActivity(), getActivity().getLayoutInflater(), orderResponse.getMessage(),
                            new CartCloseClickListener(this)).show();
                    break;
                default:
                    if (orderResponse.getMessage() != null && orderResponse.getMessage().length() > 0) {
                        message = orderResponse.getMessage();
                    }
                    break;
            }

            if (message != null && !message.isEmpty()) {
                DialogUtils.showInflatedMessageDialog(getActivity(), getActivity().getLayoutInflater(), message);
            }
        }
    }

    public void refreshCart(boolean wasAreaChanged) {
        // Only ever raises zoneChanged. Passing false keeps the current flag, so the plugin
        // request may still be skipped.
        if (wasAreaChanged) {
            zoneChanged = true;
        }
        reloadAll();
    }

    public void reloadAll() {
        // The total is refreshed last because computeTotal reads the discounts and the delivery
        // price that the earlier steps put into the adapter.
        if (adapter != null) {
            updatePluginsState();
            applyNthGratisDiscount();
            recalculateDeliverySafely();
            refreshTotals();
        } else {
            Log.w(CartFragment.class.getSimpleName(), "Can't reloadAll() - adapter not ready");
        }
    }

    private void updatePluginsState() {
        if (getActivity() != null) {
            // Server discounts are requested only when the pizzeria supports the pre-order request
            // and the cart has items. Otherwise any earlier discounts are cleared.
            if (PizzeriaHelper.getPizzeriaFull(getActivity()).hasPreOrderRequest() && !CartHelper.isEmpty(getActivity())) {
                evaluatePlugins(getActivity());
            } else {
                setDiscounts(new ArrayList<Discount>());
            }
        }
    }

    private void evaluatePlugins(Context context) {
        if (getActivity() != null && context != null) {
            // Sends at most one request per zone change. The flag is cleared before sending, so
            // later reloads in the same zone skip the request. Assumes a CartActivity host.
            if (!zoneChanged) {
                Log.d("PLUGINS", "Not evaluating plugins (zone didn't change)");
                return;
            }

            Log.d("PLUGINS", "Evaluating plugins");

            zoneChanged = false;
            List<Pair<String, String>> params = OrderHelper.buildCartRequestParams(context, deliveryZoneId);

            for(Pair<String,String> param: params){
                Log.i("CartFragment", param.first+"="+param.second);
            }
            String postParams = OrderHelper.buildQueryString(context, params);


            String url = AppConstants.url("https://webapp.food-ordering.example/cart.php");
            PreOrderRequest request = new PreOrderRequest(url, postParams, new CartPreOrderSuccessListener(this),
                    new CartPreOrderFailListener(this));
            ((CartActivity) getActivity()).addToRequestQueue(request);
        }
    }

    public void setRealLocation(LatLng realLocation) {
        if (realLocation != null) {
            Log.i("CartFragment", "Set real location  [" + realLocation.latitude + "," + realLocation.longitude + "]");
        } else {
            Log.i("CartFragment", "Set real location  [NULL, NULL]");
        }
        // Only logs and stores the value. submitOrder reads it when it builds the order
        // parameters.
        this.realLocation = realLocation;
    }

    void setTargetLocation(LatLng targetLocation) {
        if (targetLocation != null) {
            Log.i("CartFragment", "Set target location [" + targetLocation.latitude + "," + targetLocation.longitude + "]");
        } else {
            Log.i("CartFragment", "Set target location [NULL, NULL]");
        }
        // Like setRealLocation, this only logs and stores the value for submitOrder.
        this.targetLocation = targetLocation;
    }

    /**
     * A change is measured against lastDeliveryZoneId, the last non-null zone. A null id leaves
     * zoneChanged as it was and keeps lastDeliveryZoneId. So the sequence A, null, A counts as no
     * change, and plugins are not evaluated again. Always ends with reloadAll.
     */
    synchronized void setDeliveryZone(String id) {
        Log.d("PLUGINS", "Evalu> prevZone: " + deliveryZoneId + " newZone: " + id);

        if (lastDeliveryZoneId != null && id != null) {
            zoneChanged = !lastDeliveryZoneId.equals(id);
        } else if (lastDeliveryZoneId == null && id != null) {
            zoneChanged = true;
        }

        deliveryZoneId = id;

        if (deliveryZoneId != null) {
            lastDeliveryZoneId = deliveryZoneId;
        }

        reloadAll();
    }

    /**
     * Sets the single discount held apart from the server list; in this class only
     * applyNthGratisDiscount calls it. Null removes it. Does nothing before the adapter exists.
     */
    public void setDiscount(Discount discount) {
        if (adapter != null) {
            adapter.setDiscount(discount);
            refreshTotals();
        }
    }

    /**
     * Replaces the whole server discount list. The raw List is passed to the adapter as it is.
     */
    public void setDiscounts(List discounts) {
        if (adapter != null) {
            adapter.setDiscounts(discounts);
            refreshTotals();
        }
    }

    public void refreshTotals() {
        updateEmptyState();
        updateFooterTotal();
    }

    public void updateEmptyState() {
        boolean isCartEmpty;

        // Reloads the adapter first, so isEmpty reflects the cart as it is now. This method only
        // hides the list and greys the toolbar; nothing here shows the list again. It assumes a
        // non-null adapter and a CartActivity host.
        adapter.reload();
        isCartEmpty = adapter.isEmpty();

        if (isCartEmpty) {
            lvCartContent.setVisibility(View.GONE);
            ((CartActivity) getActivity()).setToolbarColor(App.getComponent().getInactiveColor());
        }

    }

    private void updateFooterTotal() {
        if (footer != null) {
            footer.setTotalPrice(new BigDecimal(computeTotal()));
        }
    }

    /**
     * For each cart record, adds the amount times the meal price plus package price. For each of
     * its ingredients, adds the ingredient price times the ingredient amount times the record
     * amount. Then it adds every discount value, the single discount and the delivery price.
     * Records and ingredients whose codes are not in the menu add nothing. Example: 2 pizzas at
     * 150 with package 10 and one ingredient of amount 1 at 20 give 2*160 + 20*2 = 360; a discount
     * of -50 and delivery of 30 make 340.
     */
    private synchronized double computeTotal() {
        if (adapter == null) {
            throw new IllegalStateException();
        }

        double result = 0;

        List<CartRecord> records = CartHelper.getCartRecords(getActivity());

        for (CartRecord item : records) {
            Meal m = MenuLookup.getMealByCode(getActivity(), item.getMealId());

            if (m != null) {
                result += item.getAmount() * (m.getPrice() + m.getPackagePrice());

                for (IngredientRecord subItem : item.getIngredients()) {
                    Meal ingredientMeal = MenuLookup.getMealByCode(getActivity(), subItem.getIngredientId());

                    if (ingredientMeal != null) {
                        double ingredientAmount = subItem.getAmount() * item.getAmount();
                        result += ingredientMeal.getPrice() * ingredientAmount;
                    }
                }
            }
        }

        // Discount values are added, so they must be stored as negative amounts, as
        // applyNthGratisDiscount does.
        if (adapter.getDiscounts() != null) {
            for (Discount discount : (List<Discount>) adapter.getDiscounts()) {
                result += discount.value;
            }
        }

        if (adapter.getDiscount() != null) {
            result += adapter.getDiscount().value;
        }

        result += adapter.getDeliveryPrice();

        return result;
    }

    private void applyFooterConfig() {
        // Listeners are attached before setupPaymentMethods fills in saved data, so the restored
        // street and city reach the address text watcher.
        applyColors();
        applyFormVisibility();
        bindSubmitListener();
        bindListeners();
        applyGpsButton();
        setupPaymentMethods();
    }

    private void applyColors() {
        footer.rootView.setBackgroundColor(App.getComponent().getPrimaryColor());
        footer.paymentMethodCaption.setTextColor(App.getComponent().getTextColor());

        footer.totalPriceCaption.setTextColor(App.getComponent().getTextColor());
        footer.totalPrice.setTextColor(App.getComponent().getTextColor());

        footer.paymentChooser.setBackgroundColor(App.getComponent().getInputBackgroundColor());

        footer.deliveryAddressCaption.setTextColor(App.getComponent().getTextColor());

        ColorDrawable bkg = new ColorDrawable(App.getComponent().getAccentColor());

        Drawable shadow = DrawableUtils.getDrawable(getActivity(), R.drawable.shadow_general);
        Drawable[] layers = new Drawable[]{shadow, bkg};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // setBackground exists from API 16 (Jelly Bean); older devices need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            footer.bSubmit.setBackground(layerDrawable);
        } else {
            footer.bSubmit.setBackgroundDrawable(layerDrawable);
        }
        footer.bSubmit.setTextColor(App.getComponent().getAccentContrastColor());

        // The hint color blends the text color with the input background color and is applied to
        // every form field.
        int finalColor = ColorBlender.blendColors(App.getComponent().getTextColor(), App.getComponent().getInputBackgroundColor(), 119);
        footer.etCity.setHintTextColor(finalColor);
        footer.etStreet.setHintTextColor(finalColor);
        footer.etFirstName.setHintTextColor(finalColor);
        footer.etLastName.setHintTextColor(finalColor);
        footer.etPhone.setHintTextColor(finalColor);
        footer.etEmail.setHintTextColor(finalColor);
        footer.etAdditional.setHintTextColor(finalColor);

        footer.etCity.setBackgroundColor(App.getComponent().getInputBackgroundColor());
        footer.etStreet.setBackgroundColor(App.getComponent().getInputBackgroundColor());
        footer.etFirstName.setBackgroundColor(App.getComponent().getInputBackgroundColor());
        footer.etLastName.setBackgroundColor(App.getComponent().getInputBackgroundColor());
        footer.etPhone.setBackgroundColor(App.getComponent().getInputBackgroundColor());
        footer.etEmail.setBackgroundColor(App.getComponent().getInputBackgroundColor());
        footer.etAdditional.setBackgroundColor(App.getComponent().getInputBackgroundColor());

        footer.etCity.setTextColor(App.getComponent().getTextColor());
        footer.etStreet.setTextColor(App.getComponent().getTextColor());
        footer.etFirstName.setTextColor(App.getComponent().getTextColor());
        footer.etLastName.setTextColor(App.getComponent().getTextColor());
        footer.etPhone.setTextColor(App.getComponent().getTextColor());
        footer.etEmail.setTextColor(App.getComponent().getTextColor());
        footer.etAdditional.setTextColor(App.getComponent().getTextColor());
    }

    private void applyFormVisibility() {
        OrderForm form = null;
        AppConfig appCfg = PizzeriaHelper.getPizzeriaFull(getActivity()).getAppConfig();

        if (appCfg != null) {
            form = appCfg.getOrderForm();
        }

        if (form != null) {
            // Mode 0 hides a field, but validation still runs on hidden fields. In mode 0 an empty
            // name or email passes.
            if (form.getNameFieldMode() == 0) {
                footer.etFirstName.setVisibility(View.GONE);
            }
            if (form.getSurnameFieldMode() == 0) {
                footer.etLastName.setVisibility(View.GONE);
            }
            if (form.getEmailFieldMode() == 0) {
                footer.etEmail.setVisibility(View.GONE);
            }
        }

        // The additional field shows only when the order form has a non-empty label for the
        // current language. That label also becomes the field's hint.
        if (form != null && form.getAdditionalFieldNames() != null && form.getAdditionalFieldNames().length > 0
                && form.getAdditionalFieldNames()[PizzeriaHelper.getLanguageId(getActivity())] != null && !form.getAdditionalFieldNames()[PizzeriaHelper.getLanguageId(getActivity())].isEmpty()) {
            footer.etAdditional.setVisibility(View.VISIBLE);
            footer.etAdditional.setHint(form.getAdditionalFieldNames()[PizzeriaHelper.getLanguageId(getActivity())]);
        } else {
            footer.etAdditional.setVisibility(View.GONE);
        }
    }

    private void bindSubmitListener() {
        footer.bSubmit.setOnClickListener(new CartSubmitClickListener(this));
    }

    //region Listeners Setup
    private void bindListeners() {
        setupFocusListeners();
        setupClickListeners();
        setupTextWatchers();
        setupGpsButtonListener();
    }

    private void setupFocusListeners() {
        footer.etFirstName.setOnFocusChangeListener(focusListener);
        footer.etLastName.setOnFocusChangeListener(focusListener);
        footer.etEmail.setOnFocusChangeListener(focusListener);
        footer.etPhone.setOnFocusChangeListener(focusListener);
        footer.etStreet.setOnFocusChangeListener(focusListener);
        footer.etCity.setOnFocusChangeListener(focusListener);
        footer.etAdditional.setOnFocusChangeListener(focusListener);
    }

    private void setupClickListeners() {
        footer.etFirstName.setOnClickListener(clickListener);
        footer.etLastName.setOnClickListener(clickListener);
        footer.etEmail.setOnClickListener(clickListener);
        footer.etPhone.setOnClickListener(clickListener);
        footer.etStreet.setOnClickListener(clickListener);
        footer.etCity.setOnClickListener(clickListener);
        footer.etAdditional.setOnClickListener(clickListener);
    }

    private void setupTextWatchers() {
        CartAddressTextWatcher addressWatcher = new CartAddressTextWatcher(this);
        CartFocusListener mainListener = new CartFocusListener(this);
        // A view holds only one focus listener, so these calls replace focusListener from
        // setupFocusListeners on every field except the phone, which keeps it.
        footer.etFirstName.setOnFocusChangeListener(mainListener);
        footer.etLastName.setOnFocusChangeListener(mainListener);
        footer.etStreet.setOnFocusChangeListener(mainListener);
        footer.etCity.setOnFocusChangeListener(mainListener);
        footer.etEmail.setOnFocusChangeListener(mainListener);
        footer.etAdditional.setOnFocusChangeListener(mainListener);
        // Street and city share one watcher, so a change to either one is handled the same way.
        footer.etStreet.addTextChangedListener(addressWatcher);
        footer.etCity.addTextChangedListener(addressWatcher);
    }

    private void setupGpsButtonListener() {
        footer.bGetLocation.setOnClickListener(new CartGpsLockListener(this));
    }

    private void applyGpsButton() {
        // Uses the same shadow-under-color layering as the submit button, with the accent contrast
        // color as the base and an accent-tinted GPS icon on top.
        LayerDrawable myLocationBackground = new LayerDrawable(new Drawable[]{DrawableUtils.getDrawable(getActivity(),
                R.drawable.shadow_general), new ColorDrawable(App.getComponent().getAccentContrastColor())});
        Drawable myLocDrawable = DrawableUtils.getTintedDrawable(getActivity(), R.drawable.gps, App.getComponent().getAccentColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            footer.bGetLocation.setBackground(myLocationBackground);
        } else {
            footer.bGetLocation.setBackgroundDrawable(myLocationBackground);
        }
        footer.bGetLocation.setImageDrawable(myLocDrawable);
    }

    private void setupPaymentMethods() {
        PizzeriaFull pizzeria = PizzeriaHelper.getPizzeriaFull(getActivity());
        List<String> paymentOptions = new ArrayList<String>();


        // Online goes first, so its position is 0, and cash is appended after it. With neither
        // option the list is empty.
        if (pizzeria.isOnlinePayment()) {
            paymentOptions.add(getActivity().getString(R.string.label_payment_method_online));
            onlinePaymentIndex = 0;
        } else {
            onlinePaymentIndex = -1;
        }


        if (pizzeria.isCashPayment()) {
            paymentOptions.add(getActivity().getString(R.string.label_payment_method_cash));
        }

        footer.setPaymentMethods(paymentOptions);
        // Saved data is restored only after the spinner has its adapter, because the selection
        // uses paymentAdapter's count.
        fillSavedOrderData();
    }

    private void fillSavedOrderData() {
        // Loads data keyed by PizzeriaHelper.getSelectedWac and normalizes the phone on the way
        // in.
        OrderDataRecord data = OrderHelper.loadOrderData(PizzeriaHelper.getSelectedWac(getActivity()));

        if (data != null) {
            footer.etFirstName.setText(data.getFirstName());
            footer.etLastName.setText(data.getLastName());
            footer.etStreet.setText(data.getStreet());
            footer.etCity.setText(data.getCity());
            footer.etPhone.setText(normalizePhone(data.getPhone()));
            footer.etEmail.setText(data.getEmail());
            footer.etAdditional.setText(data.getAdditional());
            // The payment choice is restored only when online payment is offered. It selects the
            // online entry if that is preferred, otherwise the last entry, which is cash when both
            // exist. Example: online and cash take positions 0 and 1, so a cash preference selects
            // 1.
            if (onlinePaymentIndex != -1) {
                footer.paymentChooser.setSelection(data.isPreferOnlinePayment() ? onlinePaymentIndex : footer.paymentAdapter.getCount() - 1);
            }
        }
    }

    /**
     * Stores the form under the same key that fillSavedOrderData reads. The phone is normalized,
     * and the payment preference is saved as whether the online entry is selected. Needs the
     * footer.
     */
    private void saveOrderData() {
        OrderHelper.saveOrderData(PizzeriaHelper.getSelectedWac(getActivity()), footer.etFirstName.getText().toString(),
                footer.etLastName.getText().toString(), footer.etStreet.getText().toString(), footer.etCity.getText().toString(),
                normalizePhone(footer.etPhone.getText().toString()), footer.etEmail.getText().toString(), footer.etAdditional.getText().toString(),
                footer.paymentChooser.getSelectedItemPosition() == onlinePaymentIndex);
    }

    public void refreshLocation() {
        requestLocationLookup(false);
    }

    /**
     * Starts a new AddressGeocodeTask for the address unless one is still running and reset is
     * false. An empty address, or a running task without reset, clears the delivery zone instead,
     * which prices delivery at 0 and reloads everything.
     */
    public void requestLocationLookup(boolean reset) {
        String address = getDeliveryAddress();
        if (!address.isEmpty() && (reset || geocodeTask == null || geocodeTask.isCancelled() || geocodeTask.getStatus() == AsyncTask.Status.FINISHED)) {
            geocodeTask = new AddressGeocodeTask(this);
            geocodeTask.execute(new String[]{address});
        } else {
            deliveryZoneId = "";
            setDeliveryZone(null);
        }
    }

    /**
     * Blocks on the HTTP request, so it must not run on the main thread. Network and parse
     * failures are swallowed, and the result is then an empty JSONObject, for which parseLatLng
     * returns null.
     */
    public JSONObject fetchGeocodeJson(String address) {
        HttpGet httpGet = null;

        try {
            httpGet = new HttpGet(AppConstants.url("https://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(address, "UTF8") + "&ka&sensor=false"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            InputStream stream = entity.getContent();
            int b;
            while ((b = stream.read()) != -1) {
                stringBuilder.append((char) b);
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

        JSONObject jObject = new JSONObject();
        try {
            jObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jObject;
    }

    /**
     * Takes the location of the first entry in results. A missing key or an empty results array
     * throws JSONException, and the method then returns null. Otherwise the zero defaults are
     * overwritten before the LatLng is built.
     */
    public LatLng parseLatLng(JSONObject jObject) {
        Double lon = new Double(0);
        Double lat = new Double(0);

        try {

            lon = ((JSONArray) jObject.get("results")).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lng");

            lat = ((JSONArray) jObject.get("results")).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lat");

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return new LatLng(lat, lon);
    }
    //endregion
}
