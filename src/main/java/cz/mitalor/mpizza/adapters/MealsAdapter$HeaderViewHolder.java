/*
 * Holds the name, amount and expander views of one category header row, and writes a category's
 * name and ordered amount into them.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.models.Category;

public class MealsAdapter$HeaderViewHolder {

    @Bind(R.id.tv_list_item_meal_category_name)
    TextView categoryname;

    @Bind(R.id.tv_list_item_meal_category_quantity)
    TextView quantity;

    @Bind(R.id.list_item_expander_view_image)
    ImageView expander;

    final MealsAdapter adapter;

    public MealsAdapter$HeaderViewHolder(MealsAdapter adapter, View view) {
        this.adapter = adapter;
        // Fills the annotated fields from the view; until this call they are null.
        ButterKnife.bind(this, view);
    }

    public void bindCategory(Category category, int categoryAmount) {
        if(category == null) {
            // no category selected / impossible for categories
        } else {
            // set category amount
            if(categoryAmount <= 0) {
                // Zero or a negative amount clears the text, so a recycled row never keeps an old
                // amount; 3, for example, shows as 3x.
                quantity.setText("");
            } else {
                quantity.setText(categoryAmount + "x");
            }
            // bind category summary info
            categoryname.setText(category.getName());
        }
    }

}
