/*
 * Holds one child row of the ingredient list and keeps its selection control in step with the
 * adapter's stored values. The constructor wires up whichever of radio button, checkbox or spinner
 * the inflated layout contains. It also stores the holder in the row's tag so the adapter can
 * reuse it. bindData pushes a stored value into the widget. updateState takes a value from the
 * user, writes it into the adapter's selections array and notifies the adapter's listener. The
 * updating flag keeps widget changes made by code from being written back as user input.
 */
package cz.mitalor.mpizza.adapters;

import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.models.Category.QuantityMode;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.utils.CategoryGroup;
import cz.mitalor.mpizza.utils.PriceFormatter;

public class Ingredients2Adapter$ChildViewHolder {
    @Bind(R.id.tv_ingredients_item_name)
    RobotoTextView tvIngredientName;

    @Bind(R.id.tv_ingredients_item_price)
    RobotoTextView tvIngredientPrice;


    @SuppressWarnings("NullableProblems") @Bind(R.id.spinner_ingredients_item_select)
    @Nullable
    Spinner spinner;

    @SuppressWarnings("NullableProblems") @Bind(R.id.cb_ingredients_item_select)
    @Nullable
    CheckBox checkbox;

    @SuppressWarnings("NullableProblems") @Bind(R.id.rb_ingredients_item_select)
    @Nullable
    RadioButton radioButton;

    View itemView;
    final Ingredients2Adapter adapter;
    int groupPosition, childPosition;

    /**
     * True while the code itself sets a widget. updateState then ignores the change, so binding or
     * forcing a check does not store a value or fire the listener.
     */
    private boolean updating;
    /**
     * Cached from the group in bindData; it lets a checkbox check clear the group's other stored
     * checkbox values.
     */
    private boolean oneOrNothing;

    public Ingredients2Adapter$ChildViewHolder(Ingredients2Adapter adapter, final View itemView) {
      this.adapter = adapter;
      updating = false;
      this.itemView = itemView;
      // getChildView reads this tag back when the list hands over a recycled row.
      itemView.setTag(this);
      itemView.setLayoutParams(
          new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
      ButterKnife.bind(this, itemView);

      tvIngredientName.setTextColor(App.getComponent().getItemTextColor());
      tvIngredientPrice.setTextColor(App.getComponent().getItemTextColor());

      // Only the first non-null control among radio, checkbox and spinner gets listeners, checked
      // in that order.
      if (radioButton != null) {
        radioButton.setButtonDrawable(adapter.getRadioButtonDrawable());
        radioButton.setOnCheckedChangeListener(new ChildRadioCheckListener(this, adapter));
        itemView.setOnClickListener(new ChildRadioClickListener(this, adapter));
      } else if (checkbox != null) {
        checkbox.setButtonDrawable(adapter.getCheckboxDrawable());
        checkbox.setOnCheckedChangeListener(new ChildCheckboxCheckListener(this, adapter));
        itemView.setOnClickListener(new ChildCheckboxClickListener(this, adapter));
      } else if (spinner != null) {
        spinner.setAdapter(new IngredientsQuantityAdapter(ValueType.NUMBER, adapter.context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          spinner.setBackground(null);
        } else {
          spinner.setBackgroundDrawable(null);
        }

        spinner.setOnItemSelectedListener(new ChildSpinnerSelectListener(this, adapter));
        itemView.setOnClickListener(new ChildSpinnerClickListener(this, adapter));
      }
    }

    /**
     * selectionState is the stored value for this child. For radio and checkbox rows, any value
     * above 0 means checked. For spinner rows it is used as the spinner position.
     */
    public void bindData(int groupPosition, int childPosition, CategoryGroup group, Ingredient ingredient,
        int selectionState) {
      updating = true;
      this.groupPosition = groupPosition;
      this.childPosition = childPosition;
      oneOrNothing = group.getQuantityMode() == QuantityMode.CHOOSE_ONE_OR_NOTHING;

      tvIngredientName.setText(ingredient.getName());
      tvIngredientPrice
          .setText(PriceFormatter.formatPlainPrice(adapter.context, ingredient.getPrice()));

      // Alternates row colours by child position: for example, child 0 gets the even colour and
      // child 3 the odd one.
      if ((childPosition % 2) == 0) {
        itemView.setBackgroundColor(App.getComponent().getEvenRowColor());
      } else {
        itemView.setBackgroundColor(App.getComponent().getOddRowColor());
      }
      if (radioButton != null) {
        radioButton.setChecked(selectionState > 0);
        // Records this position as a radio row so clearRadioSelections can zero its stored value
        // later.
        adapter.groupStates[groupPosition].radioPositions.add(childPosition);
      } else if (checkbox != null) {
        checkbox.setChecked(selectionState > 0);
        adapter.groupStates[groupPosition].checkboxPositions.add(childPosition);
      } else if (spinner != null) {
        spinner.setSelection(selectionState);
      }
      updating = false;
    }

    /**
     * For radio rows, a value of 0 is ignored. The stored value is reset only when another radio
     * in the same group is chosen and clearRadioSelections runs.
     */
    final void updateState(int value) {
      if (updating)
        return;
      Log.d("IngredientsAdapter", "updateState: " + value);
      if (radioButton != null) {
        if (value == 0)
          return;
        // Zeroes the stored values of the group's radio rows before this one is stored below as
        // the single chosen value.
        adapter.clearRadioSelections(groupPosition);
        updating = true;
        radioButton.setChecked(true);
        updating = false;
      } else if (checkbox != null && oneOrNothing && value == 1) {
          adapter.clearCheckboxSelections(groupPosition);
          updating = true;
          checkbox.setChecked(true);
          updating = false;
      }
      // Storing happens after the clearing above, so this row's own value is not wiped by it.
      adapter.selections[groupPosition][childPosition] = value;
      if (adapter.listener != null)
        adapter.listener.onSelectionChanged(groupPosition, childPosition);
    }
  }
