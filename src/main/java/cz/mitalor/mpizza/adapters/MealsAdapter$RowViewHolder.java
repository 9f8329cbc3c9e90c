/*
 * Keeps the views of one meal row and writes a meal's name, code with ingredients, price and
 * ordered amount into them. MealsAdapter sets colors, visibility and listeners on the same fields.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.utils.PriceFormatter;

/**
 * View holder for a meal row of the dishes ExpandableListView
 */
public class MealsAdapter$RowViewHolder {

    @Bind(R.id.tv_list_item_meal_quantity)
    RobotoTextView mealQuantity;

    @Bind(R.id.tv_list_item_meal_name)
    RobotoTextView mealName;

    @Bind(R.id.tv_list_item_meal_ingredients)
    RobotoTextView mealIngredients;

    @Bind(R.id.tv_list_item_meal_price)
    RobotoTextView mealPrice;

    @Bind(R.id.b_list_item_meal_add_to_cart)
    ImageButton mealAddToCart;

    @Bind(R.id.ll_list_item_meal_add_to_cart)
    LinearLayout mealAddToCartBounds;

    /**
     * The owning adapter, whose context is needed to format the price.
     */
    final MealsAdapter adapter;

    public MealsAdapter$RowViewHolder(MealsAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public void bindMeal(Meal meal, int mealAmount) {
        // A null meal leaves every view as it was.
        if(meal == null) {
            // nothing to bind
        } else {
            // bind meal summary info
            if(mealAmount <= 0) {
                // An amount of zero or less shows nothing; 2 shows as 2x.
                mealQuantity.setText("");
            } else {
                mealQuantity.setText(mealAmount + "x");
            }
            mealName.setText(meal.getName());
            mealIngredients.setText(meal.getPCodeAndIngredients());
            // The price text comes from PriceFormatter using the adapter's context.
            mealPrice.setText(PriceFormatter.formatPlainPrice(adapter.context, meal.getPrice()));
        }
    }
}
