/*
 * Supplies the rows of a cart list: one row per stored cart record, then one per entry in the
 * discounts list, then an optional single discount, then a closing delivery-price row. Every row
 * uses the same layout and one FullMealViewHolder, whose three bind methods decide which parts of
 * the row are shown. getView picks the bind method by comparing the position with the section
 * sizes. reload pulls fresh records from CartHelper, and each setter replaces a discount or price
 * and calls notifyDataSetChanged so the list redraws. Record rows get a CartItemClickListener; all
 * other rows get no click handler.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.MenuLookup;
import cz.mitalor.mpizza.models.Discount;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseAdapter {

    //**********************************************************************************************
    // INNER CLASSES
    //**********************************************************************************************

    public static class FullMealViewHolder {
        @Bind(R.id.ll_meal)
        LinearLayout llMeal;

        @Bind(R.id.tv_list_item_meal_quantity)
        RobotoTextView mealQuantity;

        @Bind(R.id.tv_list_item_meal_name)
        RobotoTextView mealName;

        @Bind(R.id.tv_list_item_meal_price)
        RobotoTextView mealPrice;

        @Bind(R.id.tv_list_item_meal_ingredients)
        RobotoTextView mealIngredients;

        @Bind(R.id.tv_list_item_meal_additionals)
        RobotoTextView mealAdditionals;

        @Bind(R.id.tv_list_item_meal_additionals_price)
        RobotoTextView mealAdditionalsPrice;

        @Bind(R.id.tv_list_item_meal_additionals_plus)
        RobotoTextView mealAdditionalsPlus;

        @Bind(R.id.ll_list_item_meal_additional_row)
        LinearLayout mealAdditionalsRow;

        @Bind(R.id.tv_list_item_meal_packaging)
        RobotoTextView mealPackaging;

        @Bind(R.id.tv_list_item_meal_packaging_price)
        RobotoTextView mealPackagingPrice;

        @Bind(R.id.tv_list_item_meal_packaging_plus)
        RobotoTextView mealPackagingPlus;

        @Bind(R.id.ll_list_item_meal_packaging_row)
        LinearLayout mealPackagingRow;

        /**
         * Gives the holder the adapter's context for string resources and price formatting.
         */
        final CartAdapter adapter;

        public FullMealViewHolder(CartAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        /**
         * Row prices are totals: the unit meal price, the per-unit additionals price and the
         * per-unit packaging price are each multiplied by amount. For example, price 150,
         * additionals 20, packaging 10 and amount 2 show 300, 40 and 20. A null meal changes
         * nothing; getView only calls this with a non-null meal.
         */
        public void bindMeal(final Meal meal,
                             final int amount,
                             final double additionalsPrice,
                             final double packagingPrice) {
            if (meal != null) {

                // A recycled row may have been hidden by bindDiscount, so it is shown again here.
                llMeal.setVisibility(View.VISIBLE);

                // A zero or negative amount shows no quantity; otherwise, for example, 2 is
                // followed by the multiplier-sign string.
                if (amount <= 0) {
                    mealQuantity.setText("");
                } else {
                    mealQuantity.setText(amount + adapter.context.getString
                            (R.string.label_amount_multiplier_sign));
                }
                mealName.setText(meal.getName());
                // bindDiscount and bindDeliveryPrice hide the ingredients, so a reused row needs
                // them visible again.
                mealIngredients.setVisibility(View.VISIBLE);
                mealIngredients.setText(meal.getPCodeAndIngredients());
                mealPrice.setText(PriceFormatter.formatPlainPrice(adapter.context, meal.getPrice() *
                        amount));
                mealAdditionalsPrice.setText(PriceFormatter.formatPlainPrice(adapter.context,
                        additionalsPrice * amount));
                // The extras rows are hidden only when the per-unit value is exactly 0; their
                // price text is set either way.
                if (additionalsPrice == 0) {
                    mealAdditionalsRow.setVisibility(View.GONE);
                } else {
                    mealAdditionalsRow.setVisibility(View.VISIBLE);
                }
                mealPackagingPrice.setText(PriceFormatter.formatPlainPrice(adapter.context,
                        packagingPrice * amount));
                if (packagingPrice == 0) {
                    mealPackagingRow.setVisibility(View.GONE);
                } else {
                    mealPackagingRow.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * A value of 0 hides the whole row. The sign column shows "-" for negative values and "+"
         * otherwise, while the price text is formatted from the signed value as it is given.
         */
        public void bindDiscount(final String name, final double price) {
            if (price == 0) {
                llMeal.setVisibility(View.GONE);
            } else {
                llMeal.setVisibility(View.VISIBLE);
            }
            if (price < 0) {
                mealQuantity.setText("-");
            } else {
                mealQuantity.setText("+");
            }
            // Discounts have no extras or ingredients; hiding them also clears what a recycled
            // meal row showed.
            mealAdditionalsRow.setVisibility(View.GONE);
            mealPackagingRow.setVisibility(View.GONE);
            mealPrice.setText(PriceFormatter.formatPlainPrice(adapter.context, price));
            mealIngredients.setVisibility(View.GONE);
            mealName.setText(name);
        }

        /**
         * The row is always shown, even for a delivery price of 0, unlike a zero discount; the
         * name comes from a string resource.
         */
        public void bindDeliveryPrice(final double price) {
            llMeal.setVisibility(View.VISIBLE);
            mealQuantity.setText("+");
            mealAdditionalsRow.setVisibility(View.GONE);
            mealPackagingRow.setVisibility(View.GONE);
            mealPrice.setText(PriceFormatter.formatPlainPrice(adapter.context, price));
            mealIngredients.setVisibility(View.GONE);
            mealName.setText(R.string.label_cart_delivery_price);
        }

    }

    //**********************************************************************************************
    // VARIABLES
    //**********************************************************************************************

    Context context;
    OnIndexSelectedListener listener;
    /**
     * Holds CartRecord items, which getView casts. Its size is where the discount section starts.
     */
    private List cartRecords = new ArrayList<>();
    /**
     * Holds Discount items, which getView casts.
     */
    private List discounts = new ArrayList<>();
    /**
     * An extra discount row shown after the list discounts and before delivery; null means there
     * is no such row.
     */
    private Discount discount = null;
    /**
     * Shown in the last row; it stays 0 until setDeliveryPrice is called.
     */
    private double deliveryPrice = 0;

    private LayoutInflater inflater;

    //**********************************************************************************************
    // CONSTRUCTOR
    //**********************************************************************************************
    public CartAdapter(Context context, OnIndexSelectedListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    //**********************************************************************************************
    // METHODS
    //**********************************************************************************************

    /**
     * Reloads all the cart records
     */
    public void reload() {
        // Replaces the records with a fresh list from CartHelper; the discounts and the delivery
        // price keep their values.
        cartRecords = CartHelper.getCartRecords(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no cart records the list is empty, so discounts and delivery are hidden as well.
        // Otherwise the count is records + discounts + 1 if a single discount is set + 1 delivery
        // row. For example, 3 records, 2 discounts and a single discount give 3+2+1+1 = 7.
        return (cartRecords.size() == 0) ? 0 : cartRecords.size() + discounts.size() +
                ((discount == null) ? 0 : 1) + 1;
    }

    @Override
    public Object getItem(int position) {
        // Indexes cartRecords alone, so it is used only for record positions, as getView does.
        return cartRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FullMealViewHolder holder;
        // A recycled view is reused only when its tag is a FullMealViewHolder; otherwise a new row
        // is inflated and its holder is stored as the tag.
        if (convertView == null || !(convertView.getTag() instanceof FullMealViewHolder)) {
            convertView = inflater.inflate(R.layout.list_item_cart_meal_full, parent, false);
            holder = new FullMealViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (FullMealViewHolder) convertView.getTag();
        }

        // The sections run records first, then list discounts, then the single discount at
        // getCount() - 2, and any other position is the delivery row at getCount() - 1. For
        // example, 3 records, 2 discounts and a single discount put records at 0 to 2, discounts
        // at 3 and 4, the single discount at 5 and delivery at 6.
        if (position < cartRecords.size()) {
            // Cart records
            final CartRecord record = (CartRecord) getItem(position);
            // A record keeps only the meal id; the meal itself is looked up in the menu.
            final Meal meal = MenuLookup.getMealByCode(context, record.getMealId());
            final int amount = record.getAmount();

            if (meal != null) {
                // The additionals price is the total of the record's ingredients from CartHelper,
                // and the packaging price comes from the meal; bindMeal multiplies both by the
                // amount.
                holder.bindMeal(meal, amount, CartHelper.getIngredientsTotal(context, record
                        .getIngredients()), meal.getPackagePrice());
            } else {
                // A meal no longer on the menu has nothing to show; a recycled view must not keep
                // another meal's row.
                holder.llMeal.setVisibility(View.GONE);
            }
        } else if (position < cartRecords.size() + discounts.size()) {
            // Discounts
            final int positionDisc = position - cartRecords.size();
            // positionDisc is the offset into discounts; for example, 3 records and position 4
            // give index 1.
            holder.bindDiscount(((Discount) discounts.get(positionDisc)).title, ((Discount)
                    discounts.get(positionDisc)).value);
        } else if (discount != null && position == getCount() - 2) {
            // Separate discount
            holder.bindDiscount(discount.title, discount.value);
        } else {
            // Delivery
            holder.bindDeliveryPrice(deliveryPrice);
        }

        // Background (zebra stripes)
        if (position % 2 == 1) {
            // Odd positions get the primary background and even positions the secondary one. The
            // background is set on every call so a recycled view never keeps its old stripe.
            convertView.setBackgroundColor(App.getComponent().getPrimaryBackgroundColor());
        } else {
            convertView.setBackgroundColor(App.getComponent().getSecondaryBackgroundColor());
        }

        // Style
        holder.mealIngredients.setTextColor(App.getComponent().getTextColor());
        // Text colors are read from App.getComponent() on every bind, so recycled rows take the
        // current values.
        holder.mealName.setTextColor(App.getComponent().getTextColor());
        holder.mealPrice.setTextColor(App.getComponent().getTextColor());
        holder.mealAdditionals.setTextColor(App.getComponent().getTextColor());
        holder.mealAdditionalsPrice.setTextColor(App.getComponent().getTextColor());
        holder.mealPackaging.setTextColor(App.getComponent().getTextColor());
        holder.mealPackagingPrice.setTextColor(App.getComponent().getTextColor());

        // The quantity or sign column and both plus marks use the accent color instead.
        holder.mealQuantity.setTextColor(App.getComponent().getAccentColor());
        holder.mealAdditionalsPlus.setTextColor(App.getComponent().getAccentColor());
        holder.mealPackagingPlus.setTextColor(App.getComponent().getAccentColor());

        // OnClick listener
        if (position < cartRecords.size()) {
            // For record rows the position is also the record index, and it is passed with the
            // adapter to the listener.
            convertView.setOnClickListener(new CartItemClickListener(this, position));
        } else {
            // Cleared because a recycled view may still carry a record row's click listener.
            convertView.setOnClickListener(null);
        }

        return convertView;
    }

    public void setDeliveryPrice(final double price) {
        this.deliveryPrice = price;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself, so the next redraw reflects it.
     */
    public void setDiscounts(List discounts) {
        this.discounts = discounts;
        notifyDataSetChanged();
    }

    /**
     * Passing null removes the single discount row and shortens getCount by one.
     */
    public void setDiscount(final Discount discount) {
        this.discount = discount;
        notifyDataSetChanged();
    }

    public Discount getDiscount() {
        return discount;
    }

    public List getDiscounts() {
        return discounts;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }
}
