/*
 * Supplies the entries of an ingredient quantity spinner: either the numbers from 0 up to a
 * configured maximum, or two yes/no entries. Each item and id is its own position, so the chosen
 * position is the quantity or, for yes/no, 0 for yes and 1 for no. Closed and drop-down views are
 * inflated once, keep their holder in the view tag and are refilled on reuse.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.utils.DrawableUtils;

public class IngredientsQuantityAdapter extends BaseAdapter {

    private ValueType type;
    private int count = 0;
    private Context context;

    public IngredientsQuantityAdapter(ValueType type, Context context) {
        this.type = type;
        this.context = context;
        initCount();
    }

    private void initCount() {
        switch (type) {
            case NUMBER:
                // The range includes 0, hence the + 1: a maximum of 3 gives 4 entries, 0 to 3. The
                // limit is read from the pizzeria configuration when the adapter is created.
                count = PizzeriaHelper.getPizzeriaFull(context).getAppConfig().getLimits().getMaxMealIngredientAmount() + 1;
                break;
            case YES_OR_NO:
                count = 2;
                break;
        }

    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getDropDownView(final int position, View view, ViewGroup parent) {
        IngredientsQuantityAdapter$ViewHolderOpened holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.spinner_cart_choose_payment_method_opened, parent, false);
            holder = new IngredientsQuantityAdapter$ViewHolderOpened(this, view);
            view.setTag(holder);
        } else {
            // A recycled view already carries the holder that was stored in its tag when it was
            // inflated.
            holder = (IngredientsQuantityAdapter$ViewHolderOpened) view.getTag();
        }
        view.setBackgroundColor(App.getComponent().getPrimaryBackgroundColor());
        holder.tvText.setTextColor(App.getComponent().getItemTextColor());
        if (type == ValueType.NUMBER) {
            // Drop-down entries show the number followed by the amount multiplier sign, so
            // position 2 shows 2 plus that sign, while the closed view below shows just the
            // number.
            holder.showText(String.valueOf(position) + context.getString(R.string.label_amount_multiplier_sign));
        } else if (type == ValueType.YES_OR_NO) {
            holder.showText((position == 0 ? context.getString(R.string.label_ingredients_spinner_yes) : context.getString(R.string.label_ingredients_spinner_no)));
        }
        return view;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        IngredientsQuantityAdapter$ViewHolderClosed holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.spinner_ingredients_quantity, parent, false);
            holder = new IngredientsQuantityAdapter$ViewHolderClosed(this, view);
            view.setTag(holder);
        } else {
            holder = (IngredientsQuantityAdapter$ViewHolderClosed) view.getTag();
        }

        // The accent-tinted, shadow-layered background is rebuilt on every call and cast to
        // BitmapDrawable, so getColoredLayeredDrawable has to return one.
        BitmapDrawable background = (BitmapDrawable) DrawableUtils.getColoredLayeredDrawable(context, R.drawable.checkbox_diff, R.drawable.shadow_general, App.getComponent().getAccentColor());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
        holder.tvText.setTextColor(App.getComponent().getHeaderTextColor());

        if (type == ValueType.NUMBER) {
            holder.showText(String.valueOf(position));
        } else if (type == ValueType.YES_OR_NO) {
            holder.showText((position == 0 ? context.getString(R.string.label_ingredients_spinner_yes) : context.getString(R.string.label_ingredients_spinner_no)));
        }
        return view;
    }
}
