/*
 * Feeds an expandable menu list in which group 0 is a venue header and the later groups are the
 * meal categories from the MenuSearch data source, shifted by one. notifyDataSetChanged reloads
 * the categories and opens or closes the header depending on whether a search is active.
 * notifyDataSetInvalidated refreshes whether add-to-cart buttons may show. Cart counts from
 * CartHelper decide each row's labels, colors, listeners and button visibility.
 */
package cz.mitalor.mpizza.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.MenuSearch;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.views.SYExpandableListView;

import java.util.ArrayList;
import java.util.List;


/**
 * Adapter for dishes ExpandableListView
 */
public class MealsAdapter extends BaseExpandableListAdapter {

    /**
     * Starts empty, so until the first notifyDataSetChanged the list shows only the header group.
     */
    List<Category> categories = new ArrayList<>();
    /**
     * Must be an Activity, because getScreenWidth casts it to one; the holders also read it
     * through this field.
     */
    Context context;
    // parent of this adapter
    final private SYExpandableListView expandableListView;
    // views that use adapter
    private MealsAdapter$MainContentViewHolder mainContentViewHolder;

    // view binding helper
    private LayoutInflater inflater;
    OnGroupClickListener groupClickListener;
    // click listener
    OnMealActionListener listener;
    /**
     * Supplies the category list; its isSearching state decides how reloadCategories changes the
     * header.
     */
    private MenuSearch dataSource;

    // used to animate content of header
    Integer expandedHeight = null;
    /**
     * Both heights start null and are filled once, by the venue holder's first expand or collapse,
     * then reused for later animations; collapseRatio is recomputed each time, e.g. 120 over 480
     * gives 0.25.
     */
    Integer collapsedHeight = null;
    float collapseRatio = 0.0f;

    /**
     * Set once in the constructor. The venue holder gives info labels at most 30 percent of it and
     * values 70 percent, so 1080 pixels gives 324 and 756.
     */
    int screenWidth; // used to calculate width of text views

    /**
     * Replaced in the constructor by the venue's configured limit; a row whose ordered amount
     * reaches it loses its row click.
     */
    private int maxMealAmount = 1;
    /**
     * Only updateAddToCartState changes this, so it keeps its value until notifyDataSetInvalidated
     * or a direct call to that method.
     */
    private boolean addToCartHidden = false;

    // colorized background of the add to cart button
    LayerDrawable addButtonBackground = null;

    /**
     * The context is stored before initAddButtonDrawable and getScreenWidth run, since both read
     * it.
     */
    public MealsAdapter(Context context, MenuSearch dataSource, SYExpandableListView listview, OnMealActionListener listener) {
        super();
        // initialize adapter
        this.expandableListView = listview;
        this.context = context;
        this.dataSource = dataSource;

        inflater = LayoutInflater.from(context);

        groupClickListener = listview;

        // listener for custom actions
        this.listener = listener;

        maxMealAmount = PizzeriaHelper.getPizzeriaFull(context).getAppConfig().getLimits().getMaxMealAmount();

        initAddButtonDrawable();

        screenWidth = getScreenWidth();
    }

    /**
     * Initialize add button drawable with colors from the app color scheme
     */
    private void initAddButtonDrawable() {
        // fetch drawable from xml
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //noinspection deprecation
            addButtonBackground = (LayerDrawable) context.getResources().getDrawable(R.drawable.meal_list_item_round_button);
        } else {
            // From Lollipop on, the theme-aware overload is called with no theme; older versions
            // use the deprecated call.
            addButtonBackground = (LayerDrawable) context.getResources().getDrawable(R.drawable.meal_list_item_round_button, null);
        }
        // get inner drawables
        BitmapDrawable backgroundDrawable = ((BitmapDrawable)addButtonBackground.findDrawableByLayerId(R.id.meal_list_add_button_bg));
        // Both layers are cast to BitmapDrawable, so the layers with these ids must be bitmaps or
        // a ClassCastException follows.
        BitmapDrawable plusDrawable = ((BitmapDrawable)addButtonBackground.findDrawableByLayerId(R.id.meal_list_add_button_plus));

        // set color scheme
        backgroundDrawable.setColorFilter(App.getColorScheme().getAccentColor(), PorterDuff.Mode.SRC_ATOP);
        // SRC_ATOP tints only the opaque pixels of each layer, keeping their shapes; this one
        // LayerDrawable is later set on every row's add button.
        plusDrawable.setColorFilter(App.getColorScheme().getAddButtonIconColor(), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Adjusts the header before swapping in new results: an active search collapses the last
     * opened group and the header, and otherwise the header is expanded.
     */
    private void reloadCategories() {
        if(dataSource.isSearching()) {
            // there are search results show than
            expandableListView.collapseLastOpenedGroupAndHeader();
        } else {
            // no search results show whole menu
            expandableListView.expandHeader();
        }
        categories = dataSource.getResults(context);
    }

    public void updateVenueInfo() {
        if(mainContentViewHolder != null && context != null) {
            // Works only after getChildView has built the header content for group 0; before that
            // the holder is null and the error is logged.
            mainContentViewHolder.bindVenue(context);
        } else {
            Log.e("MealsAdapter", "Cannot update venueInfo is NULL?:(venueInfo["+(mainContentViewHolder == null ? "NULL" : "NotNull")+"]),(context["+(context == null ? "NULL" : "NotNull")+"])") ;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Categories are reloaded before the base notification, so the observers' requery sees the
        // new counts.
        reloadCategories();
        super.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // One extra group holds the venue header at position 0; with 3 categories there are 4
        // groups, and group 2 maps to categories index 1.
        return categories.size() + 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The header group holds exactly one child, the venue content view.
        return (groupPosition == 0) ? 1 : categories.get(groupPosition - 1).getMeals().length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return (groupPosition == 0) ? null : categories.get(groupPosition - 1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // For the header, an Integer 0 is returned in place of a meal.
        return (groupPosition == 0) ? 0 : categories.get(groupPosition - 1).getMeals()[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (groupPosition == 0) ? 0 : categories.get(groupPosition - 1).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0, which matches hasStableIds returning false below.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // load and prepare views
        if(groupPosition == 0) {
            // when at first position use header row with venue information
            if (view == null || !(view.getTag() instanceof MainHeaderViewHolder)) {
                // new view
                view = inflater.inflate(R.layout.list_item_main_header, null);
                // A recycled view is reused only when its tag already holds this header holder;
                // otherwise a new header layout is inflated and tagged here.
                MainHeaderViewHolder holder = new MainHeaderViewHolder(this, view);
                view.setTag(holder);
            } else {
                // view recycling
                MainHeaderViewHolder holder = (MainHeaderViewHolder) view.getTag();
            }

        } else {
            // when loading category of dishes
            MealsAdapter$HeaderViewHolder holder;
            // A view tagged with another holder, such as the venue header's, is not reused for a
            // category; a new category layout is inflated instead.
            if (view == null || !(view.getTag() instanceof MealsAdapter$HeaderViewHolder)) {
                // new view
                view = inflater.inflate(R.layout.list_item_meal_category, null);

                // Colors and the tinted expander image are applied only when the view is created,
                // since recycled category views keep them.
                holder = new MealsAdapter$HeaderViewHolder(this, view);

                // alter color scheme dynamically
                view.setBackgroundColor(App.getColorScheme().getCategoryBackgroundColor());
                holder.quantity.setTextColor(App.getColorScheme().getAccentColor());
                holder.categoryname.setTextColor(App.getColorScheme().getCategoryTextColor());
                // colorize header expander indicator
                Drawable res;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    res = context.getResources().getDrawable(R.drawable.troj, null);
                } else {
                    //noinspection deprecation
                    res = context.getResources().getDrawable(R.drawable.troj);
                }
                res.setColorFilter(App.getColorScheme().getCategoryTextColor(), PorterDuff.Mode.SRC_ATOP);
                holder.expander.setImageDrawable(res);

                view.setTag(holder);
            } else {
                // view recycling
                holder = (MealsAdapter$HeaderViewHolder) view.getTag();
            }

            Category category = categories.get(groupPosition - 1);
            // The amount next to the name is the cart's count for this category id.
            holder.bindCategory(category, CartHelper.getCategoryAmount(context, category.getId()));

            View expander = view.findViewById(R.id.list_item_expander_view);
            if (isExpanded) {
                // The indicator is turned upside down while the group is open and reset when it is
                // closed, so a recycled view never keeps the wrong direction.
                expander.setRotation(180.0f);
            } else {
                expander.setRotation(0.0f);
            }

            // Attach listener with custom logic
            view.setOnClickListener(new GroupClickListener(this, groupPosition, expander));

        }
        return view;
    }

    /**
     * Gets view for specific row
     * @param groupPosition index of header for row
     * @param childPosition index of row inside group
     * @param isLastChild position of child
     * @param view old view for recycling
     * @param parent parent view group
     * @return row view
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {

        // for position in list 0 venue information is loaded
        if(groupPosition == 0) {
            // content view is a wrapper around illustration and summary information
            if(mainContentViewHolder == null) {
                // prepare initial view
                View contentView = inflater.inflate(R.layout.list_item_main_header_content, parent, false);
                // The header content is inflated, bound and sized only on the first call; later
                // calls return the same view and ignore the recycled one.
                mainContentViewHolder = new MealsAdapter$MainContentViewHolder(this, inflater, contentView);
                mainContentViewHolder.bindVenue(context);
                int width = getScreenWidth();
                // The transparent space is two thirds of the screen width; 1080 pixels gives 720.
                mainContentViewHolder.spaceTransparent.getLayoutParams().height = width * 2 / 3; // two thirds of screen width
            }

            view = mainContentViewHolder.getContentView();
        } else {
            // when not at position 0 i *only* needs row views
            MealsAdapter$RowViewHolder holder;
            // Only views tagged with a row holder are reused, so a view with any other tag gets a
            // fresh meal layout.
            if (view == null || !(view.getTag() instanceof MealsAdapter$RowViewHolder)) {
                // prepare initial view
                view = inflater.inflate(R.layout.list_item_meal, parent, false);
                holder = new MealsAdapter$RowViewHolder(this, view);
                view.setTag(holder);
            } else {
                // view recycling
                holder = (MealsAdapter$RowViewHolder) view.getTag();
            }

            Meal meal = categories.get(groupPosition-1).getMeals()[childPosition];
            // The ordered amount is looked up in the cart by the meal's integer code, and it
            // drives the label, listeners, colors and button below.
            int mealAmount = CartHelper.getMealAmount(context, meal.getIntegerCode());
            holder.bindMeal(meal, mealAmount);

            // A single listener serves both the add button and the whole row.
            MealClickListener listener = new MealClickListener(this, groupPosition, childPosition);
            holder.mealAddToCart.setOnClickListener(listener);
            // At the limit the row click is removed, but the add button keeps its listener and is
            // hidden further below instead.
            if(mealAmount >= maxMealAmount) {
                // disallow to add more meals
                view.setOnClickListener(null);
            } else {
                // attach listener with custom logic
                view.setOnClickListener(listener);
            }
            view.setLongClickable(true);
            view.setOnLongClickListener(new MealLongClickListener(this, groupPosition, childPosition));

            // alter color scheme dynamically
            if(mealAmount > 0) {
                // Rows alternate colors by child index: even indexes use the main color and odd
                // ones the alternate. Ordered meals use a separate color pair.
                if (childPosition % 2 == 0) {
                    view.setBackgroundColor(App.getColorScheme().getOrderedMealBackgroundColor());
                } else {
                    view.setBackgroundColor(App.getColorScheme().getOrderedMealAlternateBackgroundColor());
                }
                // Every text color is set on each bind in both branches, so a recycled row never
                // keeps the ordered colors.
                holder.mealIngredients.setTextColor(App.getColorScheme().getOrderedMealTextColor());
                holder.mealName.setTextColor(App.getColorScheme().getOrderedMealTextColor());
                holder.mealPrice.setTextColor(App.getColorScheme().getOrderedMealTextColor());
                holder.mealQuantity.setTextColor(App.getColorScheme().getOrderedMealTextColor());
            } else {
                if (childPosition % 2 == 0) {
                    view.setBackgroundColor(App.getColorScheme().getMealBackgroundColor());
                } else {
                    view.setBackgroundColor(App.getColorScheme().getMealAlternateBackgroundColor());
                }
                holder.mealIngredients.setTextColor(App.getColorScheme().getMealTextColor());
                holder.mealName.setTextColor(App.getColorScheme().getMealTextColor());
                holder.mealPrice.setTextColor(App.getColorScheme().getMealTextColor());
                holder.mealQuantity.setTextColor(App.getColorScheme().getMealTextColor());
            }

            // The button hides when the cart's distinct-meal limit is reached or this meal hits
            // its limit. INVISIBLE keeps its space, so row layouts stay aligned.
            if(addToCartHidden || mealAmount >= PizzeriaHelper.getPizzeriaFull(context).getAppConfig().getLimits().getMaxMealAmount()) {
                holder.mealAddToCart.setVisibility(View.INVISIBLE);
                holder.mealAddToCartBounds.setVisibility(View.INVISIBLE);
            } else {
                holder.mealAddToCart.setVisibility(View.VISIBLE);
                holder.mealAddToCartBounds.setVisibility(View.VISIBLE);
            }

            if(addButtonBackground != null) {
                // setBackground exists only from Jelly Bean on, so older versions use
                // setBackgroundDrawable.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.mealAddToCart.setBackground(addButtonBackground);
                } else {
                    //noinspection deprecation
                    holder.mealAddToCart.setBackgroundDrawable(addButtonBackground);
                }
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public void notifyDataSetInvalidated() {
        // refresh add to cart visibility before invalidating
        updateAddToCartState();
        // The add-to-cart flag is refreshed first, so the rows redrawn after invalidation use the
        // new value.
        super.notifyDataSetInvalidated();
    }

    /**
     * Updates should be add to cart button visible.
     */
    public void updateAddToCartState() {
        // Asks the cart whether the maximum number of distinct meals has been reached; true hides
        // every row's add button on the next bind.
        addToCartHidden = CartHelper.isMaxDistinctMealsReached(context);
    }


    /**
     * Gets screen width based on active Activity - uses display metrics
     * @return width in pixels
     */
    private int getScreenWidth() {
        // Reads the default display's metrics through the Activity's window manager; a context
        // that is not an Activity throws ClassCastException at the cast.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

}
