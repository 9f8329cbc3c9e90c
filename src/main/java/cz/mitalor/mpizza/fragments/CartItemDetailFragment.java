/*
 * Dialog that shows one cart item of the hosting CartActivity: its category, name, base price,
 * ingredient extras, packaging and total, with buttons to add a piece, remove one and close.
 * onCreateView inflates and binds the views, colours them from the app's scheme, wires the close
 * listener and then fills the data through bindCartData. That method reads the item from the
 * activity's last cart record on every call. Adding or removing goes through CartHelper, then
 * rebinds the dialog and flags the activity to refresh. The host must be a CartActivity, as the
 * casts require.
 */
package cz.mitalor.mpizza.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.exceptions.OrderException;
import cz.mitalor.mpizza.activities.CartActivity;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.dbmodels.IngredientRecord;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.MenuLookup;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.utils.DrawableUtils;
import cz.mitalor.mpizza.utils.PriceFormatter;

/**
 * Dialog showing Cart item details and containing buttons - close dialog, duplicate item, remove item
 */
public class CartItemDetailFragment  extends  DialogFragment {

    /**
     * Set by every bindCartData call; removeItem reads its amount, so a bind must have run before
     * any removal.
     */
    CartRecord cartRecord = null;

    @Bind(R.id.tv_cart_popup_category)
    RobotoTextView tvCategory;

    @Bind(R.id.tv_cart_popup_quantity)
    RobotoTextView tvQuantity;

    @Bind(R.id.tv_cart_popup_name)
    RobotoTextView tvName;

    @Bind(R.id.tv_cart_popup_price)
    RobotoTextView tvPrice;

    @Bind(R.id.tv_cart_popup_ingredients)
    RobotoTextView tvIngredients;

    @Bind(R.id.tv_cart_popup_sum_caption)
    RobotoTextView tvSumCaption;

    @Bind(R.id.tv_cart_popup_sum_price)
    RobotoTextView tvSumPrice;

    @Bind(R.id.b_cart_popup_duplicate)
    RobotoButton bDuplicate;

    @Bind(R.id.b_cart_popup_remove)
    RobotoButton bRemove;

    @Bind(R.id.iv_cart_popup_close)
    ImageView ivClose;

    @Bind(R.id.ll_cart_popup_background)
    LinearLayout llBackground;

    @Bind(R.id.ll_cart_popup_additionals)
    LinearLayout llAdditionalsContent;

    @Bind(R.id.ll_cart_popup_bar)
    LinearLayout llCartPopupBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    /**
     * Views must be bound before they are coloured, and bindCartData runs last because it fills
     * those same views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cart_meal_details, container, false);
        ButterKnife.bind(this, rootView);

        tvCategory.setTextColor(App.getComponent().getListHeaderContrast());
        tvQuantity.setTextColor(App.getComponent().getActive());
        tvIngredients.setTextColor(App.getComponent().getListItemContrast());
        tvName.setTextColor(App.getComponent().getListItemContrast());
        tvPrice.setTextColor(App.getComponent().getListItemContrast());
        tvSumCaption.setTextColor(App.getComponent().getListItemContrast());
        tvSumPrice.setTextColor(App.getComponent().getListItemContrast());

        llBackground.setBackgroundColor(App.getComponent().getListItem());
        llCartPopupBar.setBackgroundColor(App.getComponent().getListHeader());
        // Main colour at alpha 192 of 255, about three quarters opaque, so whatever lies behind
        // the root view shows through faintly.
        rootView.setBackgroundColor(Color.argb(192, Color.red(App.getComponent().getMain()), Color.green(App.getComponent().getMain()), Color.blue(App.getComponent().getMain())));

        ColorDrawable drawableWhite = new ColorDrawable(App.getComponent().getListItemContrast());
        ColorDrawable drawableRed = new ColorDrawable(App.getComponent().getActive());

        Drawable shadow = DrawableUtils.getDrawable(getActivity(), R.drawable.shadow_general);

        // Layers are drawn in array order, so the shadow lies under the colour layer.
        LayerDrawable white = new LayerDrawable(new Drawable[]{shadow, drawableWhite});
        LayerDrawable red = new LayerDrawable(new Drawable[]{shadow, drawableRed});

        Drawable closeDrawable = DrawableUtils.getTintedDrawable(getActivity(), R.drawable.close, App.getComponent().getListHeaderContrast());
        ivClose.setImageDrawable(closeDrawable);

        // setBackground exists from API 16; older devices take the same drawable through the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bDuplicate.setBackground(white);
            bRemove.setBackground(red);
        } else {
            bDuplicate.setBackgroundDrawable(white);
            bRemove.setBackgroundDrawable(red);
        }

        bDuplicate.setTextColor(App.getComponent().getListItem());
        bRemove.setTextColor(App.getComponent().getActiveContrast());

        // One listener serves both the root view and the close icon, so tapping around the content
        // and tapping the icon behave alike.
        CartItemDetailBackListener cartListener = new CartItemDetailBackListener(this);
        rootView.setOnClickListener(cartListener);
        ivClose.setOnClickListener(cartListener);

        bindCartData();

        return rootView;
    }

    /**
     * Requesting no title has to happen before the dialog gets its content, which is why it is
     * done here on the freshly created dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // this disables title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return  dialog;
    }

    private void bindCartData() {
        // Casts the host to CartActivity, so any other host fails here with a ClassCastException.
        cartRecord = ((CartActivity) getActivity()).getLastCartRecord();

        Meal meal = MenuLookup.getMealByCode(getActivity(),cartRecord.getMealId());

        tvCategory.setText(MenuLookup.getCategoryByMealCode(getActivity(), cartRecord.getMealId()).getName());
        tvIngredients.setText(meal.getIngredients());
        tvName.setText(meal.getName());

        // Base price times quantity, for example 120.0 × 2 = 240.0. Extras and packaging are added
        // to totalPrice below.
        double totalPrice = meal.getPrice()*cartRecord.getAmount();

        tvPrice.setText(PriceFormatter.formatPlainPrice(getActivity(), totalPrice));
        tvQuantity.setText(cartRecord.getAmount() + getString(R.string.label_amount_multiplier_sign));

        // Clears rows from an earlier bind so that rebinding after an add or remove does not pile
        // up duplicate rows.
        llAdditionalsContent.removeAllViews();

        for (final IngredientRecord ingredientRecord : cartRecord.getIngredients()) {
            Meal ingredientMeal = MenuLookup.getMealByCode(getActivity(),ingredientRecord.getIngredientId());
            // The extra's price scales with both counts: 1 portion at 20.0 on an item of amount 2
            // gives 1 × 20.0 × 2 = 40.0, and the row shows 2×.
            double price = ingredientRecord.getAmount() * ingredientMeal.getPrice()*cartRecord.getAmount();
            addAdditionalRow(ingredientRecord.getAmount()*cartRecord.getAmount(), ingredientMeal.getName(), price);
            totalPrice += price;
        }

        // Packaging scales with the item amount and gets a row only when it is non-zero; the
        // negative prefix makes that row show the add sign. It is added to the total either way,
        // so 240.0 + 40.0 + 20.0 = 300.0.
        double packagePrice = meal.getPackagePrice() * cartRecord.getAmount();
        if(packagePrice!=0d){
            addAdditionalRow(-1, getActivity().getString(R.string.label_cart_record_details_package), packagePrice);
        }
        totalPrice += packagePrice;

        tvSumPrice.setText(PriceFormatter.formatPlainPrice(getActivity(), totalPrice));

        // if max amount of mealRecord is added(reached), then add button is turned off
        if (cartRecord.getAmount() >= PizzeriaHelper.getPizzeriaFull(getActivity()).getAppConfig().getLimits().getMaxMealAmount()) {
            // The same button is reused on every rebind, so it is dimmed to 20 % opacity and
            // disabled at or above the configured maximum, and fully restored below it.
            bDuplicate.setAlpha(.2f);
            bDuplicate.setEnabled(false);
        } else {
            bDuplicate.setAlpha(1);
            bDuplicate.setEnabled(true);
        }

        // Fresh listeners are attached on each bind and replace the previous ones.
        bDuplicate.setOnClickListener(new CartItemAddClickListener(this));
        bRemove.setOnClickListener(new CartItemRemoveClickListener(this));
    }

    /**
     * Restores the activity's status bar style when the host is a CartActivity and does nothing
     * otherwise.
     */
    final void closeItemDetail() {
        FragmentActivity activity = getActivity();
        if(activity instanceof CartActivity)
            ((CartActivity)activity).applyStatusBarStyle();
    }

    /**
     * prefixAmount picks the quantity text: above zero it shows the count with the multiplier
     * sign, zero shows nothing, and below zero shows the add sign. Each call also makes the
     * container visible and inflates the row without a parent before appending it.
     */
    private void addAdditionalRow(int prefixAmount, String label, double price) {
        llAdditionalsContent.setVisibility(View.VISIBLE);

        View view = getActivity().getLayoutInflater().inflate(R.layout.list_item_cart_popup_additionals, null);

        RobotoTextView tvAdditionalQuantity = (RobotoTextView) view.findViewById(R.id.tv_cart_popup_additionals_quantity);
        RobotoTextView tvAdditionalName = (RobotoTextView) view.findViewById(R.id.tv_cart_popup_additionals_name);
        RobotoTextView tvAdditionalPrice = (RobotoTextView) view.findViewById(R.id.tv_cart_popup_additionals_price);


        tvAdditionalName.setText(label);
        if (prefixAmount > 0) {
            tvAdditionalQuantity.setText(prefixAmount + getString(R.string.label_amount_multiplier_sign));
        } else if (prefixAmount == 0) {
            tvAdditionalQuantity.setText("");
        } else {
            tvAdditionalQuantity.setText(R.string.sign_add);
        }
        tvAdditionalPrice.setText(PriceFormatter.formatPlainPrice(getActivity(), price));

        tvAdditionalQuantity.setTextColor(App.getComponent().getActive());
        tvAdditionalName.setTextColor(App.getComponent().getListItemContrast());
        tvAdditionalPrice.setTextColor(App.getComponent().getListItemContrast());

        llAdditionalsContent.addView(view);
    }

    /**
     * id.intValue() narrows the long id to int. An OrderException from the increment is only
     * printed, so the rebind, the analytics event and the refresh flag happen either way.
     */
    public void duplicateItem(Long id) {
        try {
            CartHelper.incrementAmount(getActivity(), id.intValue());
        } catch (OrderException e) {
            e.printStackTrace();
        }

        bindCartData(); // refresh GUI

        AnalyticsTracker.trackEvent(getActivity(),"Jidlo duplikov\u00e1no - detail v ko\u0161\u00edku");
        ((CartActivity) getActivity()).setRefreshPending(true); //tell CartActivity to repaint after it's done with Dialog

    }

    public void removeItem(int id) {
        // Decided before decrementAmount. An amount of exactly 1 means this was the last piece, so
        // the dialog skips rebinding and only restores the status bar style.
        boolean willRemain = cartRecord.getAmount() != 1;

        AnalyticsTracker.trackEvent(getActivity(),"Jidlo odebr\u00e1no - detail v ko\u0161\u00edku");
        CartHelper.decrementAmount(getActivity(),id);

        ((CartActivity)getActivity()).setRefreshPending(true);

        if(willRemain){
            bindCartData();
        }else{
            ((CartActivity)getActivity()).applyStatusBarStyle();
        }

    }

}
