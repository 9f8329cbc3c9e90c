/*
 * Feeds an expandable list with ingredient categories as groups and their ingredients as children.
 * It keeps a per-group, per-child int array of selections that the row holders read when bound and
 * write when the user changes a control. Each group's quantity mode picks one of three child row
 * layouts. The choice rules also apply within a group: choosing a radio clears the group's other
 * radio values, and in one-or-nothing groups a checkbox clears the other checkbox values. Checkbox
 * and radio button images are built once, tinted with the accent colour, and shared as a static
 * cache.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.utils.CategoryGroup;
import cz.mitalor.mpizza.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class Ingredients2Adapter extends BaseExpandableListAdapter {

  Context context;
  private List<CategoryGroup> ingredientGroups;
  /**
   * Indexed [group][child]. A value of 0 means nothing is chosen; otherwise it holds the row's
   * chosen value. Sized once by initSelections from the group list given at construction.
   */
  int[][] selections = null;
  /**
   * One per group. It records which child positions were bound as radio rows (radioPositions) or
   * checkbox rows (checkboxPositions), so that group's stored values can be cleared.
   */
  IngredientSelectionState[] groupStates = null;
  /**
   * May be null; holders check for null before calling it.
   */
  OnSelectionChangedListener listener;

  public Object getChild(int groupPosition, int childPosition) {
    return getIngredient(groupPosition, childPosition);
  }

  public Object getGroup(int groupPosition) {
    return getIngredientGroup(groupPosition);
  }

  /**
   * Starts with no groups, so both state arrays are empty.
   */
  public Ingredients2Adapter(Context context) {
    ingredientGroups = new ArrayList<>();
    this.context = context;
    this.listener = null;
    initSelections();
  }

  public Ingredients2Adapter(List<CategoryGroup> ingredientsGroups, Context context,
      OnSelectionChangedListener listener) {
    ingredientGroups = ingredientsGroups;
    this.context = context;
    this.listener = listener;
    initSelections();
  }

  /**
   * Builds one state object and one zeroed value row per group, sized to that group's ingredient
   * count at this moment.
   */
  private void initSelections() {
    groupStates = new IngredientSelectionState[ingredientGroups.size()];
    selections = new int[ingredientGroups.size()][];
    for (int groupPosition = 0; groupPosition < ingredientGroups.size(); groupPosition++) {
      groupStates[groupPosition] = new IngredientSelectionState(this);
      final int childCount = ingredientGroups.get(groupPosition).getIngredients().size();
      selections[groupPosition] = new int[childCount];
      for (int childPosition = 0; childPosition < childCount; childPosition++)
        selections[groupPosition][childPosition] = 0;
    }
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {

  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {

  }

  @Override
  public int getGroupCount() {
    return ingredientGroups.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return ingredientGroups.get(groupPosition).getIngredients().size();
  }

  public CategoryGroup getIngredientGroup(int groupPosition) {
    return ingredientGroups.get(groupPosition);
  }

  public Ingredient getIngredient(int groupPosition, int childPosition) {
    return ingredientGroups.get(groupPosition).getIngredients().get(childPosition);
  }

  /**
   * Every id is 0, which matches hasStableIds returning false.
   */
  @Override
  public long getGroupId(int groupPosition) {
    return 0;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return 0;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  /**
   * Inflates a fresh header on every call instead of reusing convertView. Calling expandGroup here
   * keeps each group open as soon as its header is drawn.
   */
  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    // groups are always shown expanded
    final ExpandableListView elv = (ExpandableListView) parent;
    elv.expandGroup(groupPosition);
    final LayoutInflater li = LayoutInflater.from(context);
    convertView = li.inflate(R.layout.ingredients_category_header, null, false);
    convertView
        .setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
    final Ingredients2Adapter$ViewHolder holder = new Ingredients2Adapter$ViewHolder(convertView);

    holder.tvCaption.setText(ingredientGroups.get(groupPosition).getName());

    holder.tvCaption.setTextColor(App.getComponent().getCategoryTextColor());
    holder.itemView.setBackgroundColor(App.getComponent().getCategoryBackgroundColor());

    return convertView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
      ViewGroup parent) {
    final LayoutInflater li = LayoutInflater.from(context);
    Ingredients2Adapter$ChildViewHolder holder = null;

    // New rows are inflated by child type. The list reuses a row only within the same type, so a
    // recycled row already has the right controls.
    if (convertView == null) {
      // getChildType returns only these three values, so holder is always set here.
      switch (getChildType(groupPosition, childPosition)) {
        case TYPE_CHOOSE_MANY:
          holder = new Ingredients2Adapter$ChildViewHolder(this, li.inflate(R.layout.ingredients_choose_many_item, parent, false));
          break;
        case TYPE_CHOOSE_ONE:
          holder = new Ingredients2Adapter$ChildViewHolder(this, li.inflate(R.layout.ingredients_choose_one_item, parent, false));
          break;
        case TYPE_QUANTITY:
          holder = new Ingredients2Adapter$ChildViewHolder(this, li.inflate(R.layout.ingredients_quantity_item, parent, false));
          break;
      }
    } else {
      holder = (Ingredients2Adapter$ChildViewHolder) convertView.getTag();
    }

    // Each bind passes the stored value, so a recycled row shows this child's state rather than
    // the previous child's.
    holder.bindData(groupPosition, childPosition, getIngredientGroup(groupPosition),
        getIngredient(groupPosition, childPosition),
        selections[groupPosition][childPosition]);
    return holder.itemView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Clicks go to the click listeners the child holder puts on each row, not to list selection.
    return false;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public boolean isEmpty() {
    return getGroupCount() == 0;
  }

  @Override
  public void onGroupExpanded(int groupPosition) {

  }

  @Override
  public void onGroupCollapsed(int groupPosition) {

  }

  @Override
  public long getCombinedChildId(long groupId, long childId) {
    return 0;
  }

  @Override
  public long getCombinedGroupId(long groupId) {
    return 0;
  }

  private final static int TYPE_CHOOSE_MANY = 0;
  private final static int TYPE_CHOOSE_ONE = 1;
  private final static int TYPE_QUANTITY = 2;

  /**
   * The quantity mode decides the type. For example, a CHOOSE_ONE group gives TYPE_CHOOSE_ONE. A
   * CHOOSE_QUANTITY group gives TYPE_CHOOSE_MANY for a yes/no ingredient and TYPE_QUANTITY
   * otherwise. All other modes, including CHOOSE_ONE_OR_NOTHING, fall back to TYPE_CHOOSE_MANY.
   */
  @Override
  public int getChildType(int groupPosition, int childPosition) {
    int childType = TYPE_CHOOSE_MANY;
    CategoryGroup group = getIngredientGroup(groupPosition);
    Ingredient ingredient = getIngredient(groupPosition, childPosition);
    switch (group.getQuantityMode()) {
      case CHOOSE_ONE:
        childType = TYPE_CHOOSE_ONE;
        break;
      case CHOOSE_QUANTITY:
        childType = ingredient.isYesNo() ? TYPE_CHOOSE_MANY : TYPE_QUANTITY;
        break;
      default:
        break;
    }

    return childType;
  }

  @Override
  public int getChildTypeCount() {
    return 3;
  }


  /**
   * Static, so it is built once from the first adapter's context and accent colour and then shared
   * by all adapters.
   */
  private static StateListDrawable checkboxDrawable = null;

  public Drawable getCheckboxDrawable() {
    if (checkboxDrawable == null) {
      Drawable checkedDiff =
          DrawableUtils.getTintedDrawable(context, R.drawable.checkbox_checked_diff, App.getComponent().getAccentColor());
      Drawable diff = DrawableUtils.getTintedDrawable(context, R.drawable.checkbox_diff, App.getComponent().getAccentColor());

      BitmapDrawable shadow = (BitmapDrawable) DrawableUtils.getDrawable(context, R.drawable.checkbox_shadow);
      LayerDrawable normal = new LayerDrawable(new Drawable[] { shadow, diff });
      LayerDrawable checked = new LayerDrawable(new Drawable[] { shadow, checkedDiff });

      checkboxDrawable = new StateListDrawable();

      // A StateListDrawable uses the first state set that matches, so checked comes first and the
      // empty set last as the fallback.
      checkboxDrawable.addState(new int[] { android.R.attr.state_checked }, checked);
      checkboxDrawable.addState(new int[] { android.R.attr.state_pressed }, normal);
      checkboxDrawable.addState(new int[] {}, normal);
    }
    // Each caller gets its own drawable from the shared constant state, so one button's state
    // changes do not show on the others.
    return checkboxDrawable.getConstantState().newDrawable();
  }

  private static StateListDrawable radioButtonDrawable = null;

  public Drawable getRadioButtonDrawable() {
    if (radioButtonDrawable == null) {
      Drawable checkedDiff = DrawableUtils
          .getTintedDrawable(context, R.drawable.radiobutton_checked_diff, App.getComponent().getAccentColor());
      Drawable diff = DrawableUtils.getTintedDrawable(context, R.drawable.radiobutton_diff, App.getComponent().getAccentColor());

      Drawable shadow = DrawableUtils.getDrawable(context, R.drawable.radiobutton_shadow);
      LayerDrawable normal = new LayerDrawable(new Drawable[] { shadow, diff });
      LayerDrawable checked = new LayerDrawable(new Drawable[] { shadow, checkedDiff });

      radioButtonDrawable = new StateListDrawable();

      radioButtonDrawable.addState(new int[] { android.R.attr.state_checked }, checked);
      radioButtonDrawable.addState(new int[] { android.R.attr.state_pressed }, normal);
      radioButtonDrawable.addState(new int[] {}, normal);
    }
    return radioButtonDrawable.getConstantState().newDrawable();
  }

  /**
   * Iterates over a snapshot of the recorded positions and zeroes only the stored values.
   */
  final void clearRadioSelections(int groupPosition) {
    for (Object o : groupStates[groupPosition].radioPositions.toArray()) {
      int childPosition = (Integer) o;
      selections[groupPosition][childPosition] = 0;
    }
  }

  final void clearCheckboxSelections(int groupPosition) {
    for (Object o: groupStates[groupPosition].checkboxPositions.toArray()) {
      int childPosition = (Integer) o;
      selections[groupPosition][childPosition] = 0;
    }
  }

  /**
   * Returns the live array, so later user changes show up in it.
   */
  public int[][] getSelections() {
    return selections;
  }

}
