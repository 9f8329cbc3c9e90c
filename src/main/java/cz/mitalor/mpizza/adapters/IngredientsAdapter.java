/*
 * Shows a list of ingredient categories, one row per category, each with a header and a column of
 * ingredient rows whose control depends on the category's quantity mode: radio buttons, check
 * boxes or a quantity spinner. The constructors store the categories, work out per-category stripe
 * flags and allocate a zeroed selections table with one int per ingredient. Binding a row sets the
 * header text and colours, then hands the holder, category and position to a BindViewTask.
 * addIngredientViews builds the ingredient rows, stripes them and adds them to the holder's
 * content layout. Check box and radio drawables are built once, cached in static fields and copied
 * for each control.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.utils.CategoryGroup;
import cz.mitalor.mpizza.utils.DrawableUtils;
import cz.mitalor.mpizza.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class IngredientsAdapter extends RecyclerView.Adapter {

    private List categories;
    private Context context;
    /**
     * Both caches are shared by every instance of the adapter: the first call to the matching
     * getter builds the drawable with the context and accent colour current at that moment, and
     * later calls only copy it.
     */
    private static StateListDrawable checkboxStateDrawable = null;
    private static StateListDrawable radioStateDrawable = null;
    OnSelectionChangedListener listener;
    /**
     * There is one inner array per category, indexed by ingredient position within it, with all
     * entries 0 after initSelections. getSelections hands out this same array rather than a copy.
     */
    int selections[][] = null;

    public int[][] getSelections() {
        return selections;
    }

    /**
     * Per category, true when its first ingredient row takes the primary background. It stays null
     * with the single-argument constructor and with an empty list, since computeStripes is then
     * not called.
     */
    private boolean[] stripeFlags = null;

    /**
     * Starts with an empty category list and no listener, so the item count is 0 and the
     * selections table has no rows.
     */
    public IngredientsAdapter(Context context) {
        this.categories = new ArrayList();
        this.context = context;
        this.listener = null;
        initSelections();
    }

    public IngredientsAdapter(List categories, Context context, OnSelectionChangedListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        // computeStripes writes stripeFlags[0] unconditionally, so it is called only when at least
        // one category exists.
        if (categories.size() > 0) {
            computeStripes();
        }
        initSelections();
    }

    // Keeps the row colours alternating across category boundaries
    private void computeStripes() {
        // Category i copies the flag of category i-1 when that category has an odd number of
        // ingredients, and inverts it when the count is even, zero included. Traced against the
        // row colouring, the first ingredient of each category gets the same background as the
        // last ingredient of the previous one. For example, with flags starting false and a first
        // category of 3 ingredients, rows 0 to 2 are secondary, primary, secondary; category 1
        // keeps false, so its row 0 is secondary as well.
        stripeFlags = new boolean[categories.size()];
        stripeFlags[0] = false;
        for (int i = 1; i < categories.size(); i++) {
            CategoryGroup g = (CategoryGroup) categories.get(i - 1);
            List l = g.getIngredients();
            int size = l.size();
            if (size % 2 == 0) {
                stripeFlags[i] = !stripeFlags[i - 1];
            } else {
                stripeFlags[i] = stripeFlags[i - 1];
            }
        }
    }

    private void initSelections() {
        // Row i gets exactly as many slots as category i has ingredients, so
        // selections[position][i] lines up with ingredient i of the category at that adapter
        // position.
        selections = new int[categories.size()][];
        for (int i = 0; i < categories.size(); i++) {
            CategoryGroup group = (CategoryGroup) categories.get(i);
            List l = group.getIngredients();
            int size = l.size();
            selections[i] = new int[size];
            for (int j = 0; j < size; j++) {
                selections[i][j] = 0;
            }
        }
    }

    @Override
    public IngredientsAdapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only one view type exists, so viewType is ignored.
        return createCategoryViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((IngredientsAdapter$ViewHolder) viewHolder, position);
    }

    public IngredientsAdapter$ViewHolder createCategoryViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating without a parent drops the layout root's own layout parameters, so full-width,
        // wrap-content parameters are set explicitly before the holder is created.
        View itemView = LayoutInflater.from(context).inflate(R.layout.ingredients_category_header, null, false);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return new IngredientsAdapter$ViewHolder(itemView);
    }

    public void bindViewHolder(IngredientsAdapter$ViewHolder viewHolder, int position) {
        // Header text and colours are reapplied on every bind. The holder, category and position
        // are then passed to a new BindViewTask.
        viewHolder.tvCaption.setText(((CategoryGroup) categories.get(position)).getName());
        viewHolder.tvCaption.setTextColor(App.getComponent().getHeaderTextColor());
        viewHolder.itemView.setBackgroundColor(App.getComponent().getHeaderBackgroundColor());
        new BindViewTask(this).execute(viewHolder, categories.get(position), position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Builds the shared state list on first use, layering the shadow under an accent-tinted box
     * for both the checked and unchecked images. States are matched in the order added, so checked
     * wins over pressed, and the empty state set catches everything else with the unchecked image.
     */
    public Drawable getCheckboxDrawable() {
        if (checkboxStateDrawable == null) {
            Drawable checkedDrawable = DrawableUtils.getColoredDrawable(context, R.drawable.checkbox_checked_diff, App.getComponent().getAccentColor());
            Drawable uncheckedDrawable = DrawableUtils.getColoredDrawable(context, R.drawable.checkbox_diff, App.getComponent().getAccentColor());
            BitmapDrawable shadowDrawable = (BitmapDrawable) DrawableUtils.getDrawable(context, R.drawable.checkbox_shadow);
            LayerDrawable layeredUncheckedDrawable = new LayerDrawable(new Drawable[]{shadowDrawable, uncheckedDrawable});
            LayerDrawable layeredCheckedDrawable = new LayerDrawable(new Drawable[]{shadowDrawable, checkedDrawable});
            checkboxStateDrawable = new StateListDrawable();
            checkboxStateDrawable.addState(new int[]{android.R.attr.state_checked}, layeredCheckedDrawable);
            checkboxStateDrawable.addState(new int[]{android.R.attr.state_pressed}, layeredUncheckedDrawable);
            checkboxStateDrawable.addState(new int[]{}, layeredUncheckedDrawable);
        }
        // newDrawable returns a separate instance on the shared constant state, so each check box
        // tracks its own checked state instead of all boxes redrawing together.
        return checkboxStateDrawable.getConstantState().newDrawable();
    }

    /**
     * Uses the same construction and per-call copy as getCheckboxDrawable, but with the radio
     * button images and a separate static cache.
     */
    public Drawable getRadioDrawable() {
        if (radioStateDrawable == null) {
            Drawable checkedDrawable = DrawableUtils.getColoredDrawable(context, R.drawable.radiobutton_checked_diff, App.getComponent().getAccentColor());
            Drawable uncheckedDrawable = DrawableUtils.getColoredDrawable(context, R.drawable.radiobutton_diff, App.getComponent().getAccentColor());
            Drawable shadowDrawable = DrawableUtils.getDrawable(context, R.drawable.radiobutton_shadow);
            LayerDrawable layeredUncheckedDrawable = new LayerDrawable(new Drawable[]{shadowDrawable, uncheckedDrawable});
            LayerDrawable layeredCheckedDrawable = new LayerDrawable(new Drawable[]{shadowDrawable, checkedDrawable});
            radioStateDrawable = new StateListDrawable();
            radioStateDrawable.addState(new int[]{android.R.attr.state_checked}, layeredCheckedDrawable);
            radioStateDrawable.addState(new int[]{android.R.attr.state_pressed}, layeredUncheckedDrawable);
            radioStateDrawable.addState(new int[]{}, layeredUncheckedDrawable);
        }
        return radioStateDrawable.getConstantState().newDrawable();
    }


    /**
     * Method for ingredients view creation
     */
    final View addIngredientViews(IngredientsAdapter$ViewHolder viewHolder, CategoryGroup category, int position) {

        {
            // Each ingredient of the category becomes one row. Here i is the ingredient index, and
            // position is the category's adapter position, which is passed down to the row
            // listeners.
            for (int i = 0; i < category.getIngredients().size(); i++) {
                View ingredient = null;
                // CHOOSE_MANY uses independent check boxes and CHOOSE_ONE uses radio buttons
                // registered in the holder. CHOOSE_ONE_OR_NOTHING uses check boxes whose listener
                // also receives the holder and the box.
                switch (category.getQuantityMode()) {
                    case CHOOSE_MANY:
                        ingredient = createChooseManyItem(viewHolder, null, category.getIngredients().get(i), position, i);
                        break;
                    case CHOOSE_ONE:
                        ingredient = createChooseOneItem(viewHolder, null, category.getIngredients().get(i), position, i);
                        break;
                    case CHOOSE_ONE_OR_NOTHING:
                        ingredient = createChooseManyItemWithHolder(viewHolder, null, category.getIngredients().get(i), position, i);
                        Log.i("IngredientsAdapter", "Unknown ingredients type");
                        break;
                    case CHOOSE_QUANTITY:
                        Ingredient ing = category.getIngredients().get(i);
                        // In CHOOSE_QUANTITY, yes/no ingredients are shown as a check box row, and
                        // other ingredients get a quantity spinner.
                        if (ing.isYesNo()) {
                            ingredient = createChooseManyItem(viewHolder, null, category.getIngredients().get(i), position, i);
                        } else {
                            ingredient = createQuantityItem(viewHolder, null, category.getIngredients().get(i), position, i);
                        }
                        break;
                    default:
                        Log.i("IngredientsAdapter", "Unknown ingredients type");
                        break;
                }
                // Rows alternate backgrounds within a category. With primaryFirst true, even
                // indices are primary; with false, odd indices are. For example, flag false and i
                // = 0 gives the secondary colour.
                boolean primaryFirst = stripeFlags[position];
                if ((i % 2) == (primaryFirst ? 0 : 1)) {
                    ingredient.setBackgroundColor(App.getComponent().getPrimaryBackgroundColor());
                } else {
                    ingredient.setBackgroundColor(App.getComponent().getSecondaryBackgroundColor());
                }
                // Rows are appended to llContent in ingredient order.
                viewHolder.llContent.addView(ingredient);
            }
        }

        return viewHolder.llContent;
    }

    /**
     * Builds a single-choice row. The radio is registered in the holder so clearRadioButtons can
     * reach it. The radio gets a checked listener, and the whole row gets a click listener holding
     * the radio.
     */
    private View createChooseOneItem(IngredientsAdapter$ViewHolder viewHolder, ViewGroup parent, Ingredient ingredient, final int position, final int i) {
        final View ingredientView = LayoutInflater.from(context).inflate(R.layout.ingredients_choose_one_item, parent, false);
        RobotoTextView name = (RobotoTextView) ingredientView.findViewById(R.id.tv_ingredients_item_name);
        RobotoTextView price = (RobotoTextView) ingredientView.findViewById(R.id.tv_ingredients_item_price);

        final RadioButton radio = (RadioButton) ingredientView.findViewById(R.id.rb_ingredients_item_select);
        viewHolder.radioButtons.add(radio);
        name.setTextColor(App.getComponent().getItemTextColor());
        price.setTextColor(App.getComponent().getItemTextColor());
        name.setText(ingredient.getName());
        price.setText(PriceFormatter.formatPlainPrice(context, ingredient.getPrice()));
        radio.setButtonDrawable(getRadioDrawable());
        radio.setOnCheckedChangeListener(new RadioCheckedListener(this, position, i, viewHolder, radio));
        ingredientView.setOnClickListener(new RadioClickListener(this, radio));
        ingredientView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return ingredientView;
    }

    /**
     * Builds a multiple-choice row. Its checked listener gets only the category position and
     * ingredient index, unlike the holder-aware variant below.
     */
    private View createChooseManyItem(IngredientsAdapter$ViewHolder viewHolder, ViewGroup parent, Ingredient ingredient, final int position, final int i) {
        final View ingredientView = LayoutInflater.from(context).inflate(R.layout.ingredients_choose_many_item, parent, false);
        RobotoTextView name = (RobotoTextView) ingredientView.findViewById(R.id.tv_ingredients_item_name);
        RobotoTextView price = (RobotoTextView) ingredientView.findViewById(R.id.tv_ingredients_item_price);
        final CheckBox selection = (CheckBox) ingredientView.findViewById(R.id.cb_ingredients_item_select);
        viewHolder.checkBoxes.add(selection);
        selection.setButtonDrawable(getCheckboxDrawable());
        name.setText(ingredient.getName());
        price.setText(PriceFormatter.formatPlainPrice(context, ingredient.getPrice()));
        name.setTextColor(App.getComponent().getItemTextColor());
        price.setTextColor(App.getComponent().getItemTextColor());
        selection.setOnCheckedChangeListener(new CheckBoxCheckedListener(this, position, i));
        ingredientView.setOnClickListener(new CheckBoxClickListener(this, selection));
        ingredientView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return ingredientView;
    }


    /**
     * Uses the same layout and styling as createChooseManyItem, but the checked listener also
     * receives the holder and the box, and the row uses CheckBoxRowClickListener.
     */
    private View createChooseManyItemWithHolder(IngredientsAdapter$ViewHolder viewHolder, ViewGroup parent, Ingredient ingredient, final int position, final int i) {
        final View ingredientView = LayoutInflater.from(context).inflate(R.layout.ingredients_choose_many_item, parent, false);
        RobotoTextView name = (RobotoTextView) ingredientView.findViewById(R.id.tv_ingredients_item_name);
        RobotoTextView price = (RobotoTextView) ingredientView.findViewById(R.id.tv_ingredients_item_price);
        final CheckBox selection = (CheckBox) ingredientView.findViewById(R.id.cb_ingredients_item_select);
        viewHolder.checkBoxes.add(selection);
        selection.setButtonDrawable(getCheckboxDrawable());

        name.setText(ingredient.getName());
        price.setText(PriceFormatter.formatPlainPrice(context, ingredient.getPrice()));
        name.setTextColor(App.getComponent().getItemTextColor());
        price.setTextColor(App.getComponent().getItemTextColor());

        selection.setOnCheckedChangeListener(new CheckBoxHolderCheckedListener(this, position, i, viewHolder, selection));
        ingredientView.setOnClickListener(new CheckBoxRowClickListener(this, selection));

        ingredientView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return ingredientView;
    }


    /**
     * Builds a row whose spinner lists quantities through an IngredientsQuantityAdapter, with the
     * value type following the ingredient's yes/no flag. The selected position goes to
     * SpinnerSelectListener together with the category position and ingredient index.
     */
    private View createQuantityItem(IngredientsAdapter$ViewHolder viewHolder, ViewGroup parent, Ingredient ingredient, final int position, final int i) {
        final View ingredientView = LayoutInflater.from(context).inflate(R.layout.ingredients_quantity_item, parent, false);
        RobotoTextView name = (RobotoTextView) ingredientView.findViewById(R.id.tv_ingredients_item_name);
        RobotoTextView price = (RobotoTextView) ingredientView.findViewById(R.id.tv_ingredients_item_price);
        final Spinner spinner = (Spinner) ingredientView.findViewById(R.id.spinner_ingredients_item_select);
        if (ingredient.isYesNo()) {
            spinner.setAdapter(new IngredientsQuantityAdapter(ValueType.YES_OR_NO, context));
        } else {
            spinner.setAdapter(new IngredientsQuantityAdapter(ValueType.NUMBER, context));
        }
        spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, position, i));

        ingredientView.setOnClickListener(new SpinnerClickListener(this, spinner));

        // setBackground exists from API 16 (Jelly Bean), so older releases need the deprecated
        // setBackgroundDrawable to clear the spinner's background.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            spinner.setBackground(null);
        } else {
            spinner.setBackgroundDrawable(null);
        }
        name.setText(ingredient.getName());
        price.setText(PriceFormatter.formatPlainPrice(context, ingredient.getPrice()));

        name.setTextColor(App.getComponent().getItemTextColor());
        price.setTextColor(App.getComponent().getItemTextColor());
        ingredientView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return ingredientView;
    }

}
