/*
 * Lets the user pick extra ingredients for one meal, shows their running price, and adds the meal
 * with its picks to the cart. onCreate reads the meal code, looks the meal up, fills the header
 * and starts an async load of ingredient groups. setIngredientGroups then installs the groups
 * together with a new adapter. The adapter keeps a selections[group][ingredient] matrix of amounts
 * and reports each change through onSelectionChanged, which reprices the additions.
 * submitIngredients copies those amounts into the Ingredient objects, checks each group against
 * its quantity mode, adds the meal to the cart and closes the screen.
 */
package cz.mitalor.mpizza.activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.exceptions.OrderException;
import cz.mitalor.mpizza.exceptions.ServiceException;
import cz.mitalor.mpizza.exceptions.ValidationException;
import cz.mitalor.mpizza.adapters.Ingredients2Adapter;
import cz.mitalor.mpizza.adapters.OnSelectionChangedListener;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.MenuLookup;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.utils.CategoryGroup;
import cz.mitalor.mpizza.utils.DialogUtils;
import cz.mitalor.mpizza.utils.DrawableUtils;
import cz.mitalor.mpizza.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class IngredientsActivity extends BaseActivity implements OnSelectionChangedListener
{
	@Bind( R.id.ll_ingredients_additional_info ) LinearLayout llAdditionalHeaderLayout;
	@Bind( R.id.ll_ingredients_meal_info ) LinearLayout llMealHeaderLayout;
	@Bind( R.id.rv_ingredients )           ExpandableListView   rvIngredients;
	@Bind( R.id.tv_ingredients_header_meal_name )        RobotoTextView tvMealName;
	@Bind( R.id.tv_ingredients_header_meal_ingredients ) RobotoTextView tvMealIngredients;
	@Bind( R.id.tv_ingredients_header_meal_price )       RobotoTextView tvMealPrice;
	@Bind( R.id.tv_ingredients_additional_plus_caption ) RobotoTextView tvAdditionalPlus;
	@Bind( R.id.tv_ingredients_additional_caption )      RobotoTextView tvAdditionalCaption;
	@Bind( R.id.tv_ingredients_additional_price )        RobotoTextView tvAdditionalPrice;
	private RobotoButton    submitButton;
	Meal meal;

	/**
	 * A placeholder adapter with no groups, so the list has an adapter until setIngredientGroups
	 * replaces it.
	 */
	private Ingredients2Adapter ingredientsAdapter = new Ingredients2Adapter(this);

	/**
	 * Index i must match row i of the adapter's selections, or prices and amounts go to the wrong
	 * ingredients.
	 */
	private List<CategoryGroup> ingredientGroups = new ArrayList<>(  );
	/**
	 * Read from "meal_code" in onCreate and written back under the same key in
	 * onSaveInstanceState.
	 */
	private String mealCode = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ingredients;
	}

	@Override
	protected int getTitleResId() {
		return R.string.activity_title_ingredients;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		ButterKnife.bind( this );

		Bundle extras = this.getIntent().getExtras();
		// A recreated activity takes the code from its saved state, because onSaveInstanceState
		// stored it there. A fresh start takes it from the launching intent's extras.
		final Bundle loadBundle = savedInstanceState != null ? savedInstanceState : extras;
		if(loadBundle != null) {
			this.mealCode = loadBundle.getString( "meal_code", "" );
		}
		if(mealCode == null)
		{
			finish();
		}

		// The code must be a decimal integer string, because Integer.valueOf throws
		// NumberFormatException for anything else. The header binding below needs the meal this
		// lookup returns.
		meal = MenuLookup.getMealByCode( IngredientsActivity.this , Integer.valueOf(mealCode));
		// Attaches the placeholder adapter before the async load starts, so the list is never
		// without an adapter.
		rvIngredients.setAdapter( ingredientsAdapter );
		bindHeader();
		loadIngredients();
	}

	private void bindHeader()
	{
		// Uses the theme colours from the app component: primary colours for the meal header and
		// secondary colours for the additions header.
		llMealHeaderLayout.setBackgroundColor( App.getComponent().getPrimaryColor() );
		llAdditionalHeaderLayout.setBackgroundColor( App.getComponent().getSecondaryColor() );
		tvMealName.setTextColor( App.getComponent().getPrimaryTextColor() );
		tvMealIngredients.setTextColor( App.getComponent().getPrimaryTextColor() );
		tvMealPrice.setTextColor( App.getComponent().getPrimaryTextColor() );
		tvAdditionalPlus.setTextColor( App.getComponent().getSecondaryTextColor() );
		tvAdditionalCaption.setTextColor( App.getComponent().getSecondaryTextColor() );
		tvAdditionalPrice.setTextColor( App.getComponent().getSecondaryTextColor() );

		tvMealName.setText( meal.getName() );
		tvMealIngredients.setText( meal.getIngredients() );
		tvMealPrice.setText( PriceFormatter.formatLabeledPrice( this, meal.getPrice() ) );
	}

	/**
	 * Multiplies each ingredient's price by its selected amount and adds the results. For example,
	 * with selections [[1,0],[2]], prices 15 and 20 in group 0 and 10 in group 1, the total is
	 * 15·1 + 20·0 + 10·2 = 35.
	 */
	public void updateAdditionalPrice()
	{
		double sumPrice = 0;
		// Loops over the adapter's rows rather than over ingredientGroups. A row or column with no
		// matching group or ingredient makes get throw IndexOutOfBoundsException.
		for ( int i = 0; i < ingredientsAdapter.getSelections().length; i++ )
		{
			final int length = ingredientsAdapter.getSelections()[i].length;
			for ( int j = 0; j < length; j++ )
			{    //cena přídavku krát zvolené množství
				sumPrice += ingredientGroups.get(i).getIngredients().get(j).getPrice() * (ingredientsAdapter.getSelections()[i][j]);
			}
		}
		tvAdditionalPrice.setText( PriceFormatter.formatLabeledPrice( this, sumPrice ) );
	}

	@Override
	protected void setupActionBar()
	{

		ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM );
		actionBar.setDisplayShowHomeEnabled( false );
		actionBar.setDisplayShowCustomEnabled( true );
		actionBar.setDisplayShowTitleEnabled( false );

		// Replaces the default title with a custom layout that holds its own title, a submit
		// button and a back button.
		View actionBarCustomSignLayout = ( getLayoutInflater().inflate( R.layout.menu_ingredients_activity_actionbar_layout, null ) );
		actionBar.setCustomView( actionBarCustomSignLayout );

		//remove default padding
		Toolbar parent = (Toolbar) actionBarCustomSignLayout.getParent();
		// Sets the Toolbar's content insets to zero so the custom view spans the full width. The
		// cast requires the custom view's parent to be a Toolbar.
		parent.setContentInsetsAbsolute( 0, 0 );
		actionBar.setElevation( 0.0F );


		RobotoTextView titleText = (RobotoTextView) actionBar.getCustomView().findViewById( R.id.tv_menu_main_actionbar_title );
		titleText.setTextColor( App.getComponent().getSecondaryTextColor() );
		titleText.setText( getTitleResId() );
		actionBar.setBackgroundDrawable( new ColorDrawable(App.getComponent().getSecondaryColor()));

		actionBar.setDisplayShowTitleEnabled( false );
		actionBar.setDisplayShowTitleEnabled( true );

		//Submit button
		submitButton = (RobotoButton) actionBar.getCustomView().findViewById( R.id.b_menu_ingredients_submit );

		Drawable shadow = DrawableUtils.getDrawable(this, R.drawable.shadow_general);
		Drawable color = new ColorDrawable(App.getComponent().getButtonColor());

		// LayerDrawable draws its layers in array order, so the button colour is painted on top of
		// the shadow.
		Drawable backgroundDrawable = new LayerDrawable(new Drawable[]{shadow, color});


		// View.setBackground exists only from API 16; older devices use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

			submitButton.setBackground(backgroundDrawable);
		} else {
			submitButton.setBackgroundDrawable(backgroundDrawable);
		}

		submitButton.setTextColor( App.getComponent().getButtonTextColor() );
		// Submit taps go to a listener that holds this activity.
		submitButton.setOnClickListener( new IngredientsSubmitClickListener( this ) );

		//Custom back button
		backButton = (ImageButton) actionBar.getCustomView().findViewById( R.id.b_menu_main_actionbar_menu );
		backButton.setImageDrawable( DrawableUtils.getTintedDrawable( this, R.drawable.ic_chevron_left_white_24dp, App.getComponent().getSecondaryTextColor() ) );
		backButton.setOnClickListener( new IngredientsBackClickListener( this ) );
	}

	/**
	 * When no groups have loaded, the list stays null, and null is what validation passes on to
	 * the cart.
	 */
	final void submitIngredients() //volat po kliku na potvrzení v action baru
	{
		List <Ingredient> mealIngredientsToAdd = null;
		if(ingredientGroups.size() > 0) {
			mealIngredientsToAdd = new ArrayList <>();

			for ( int i = 0; i < ingredientsAdapter.getSelections().length; i++ )
			{
				final int length = ingredientsAdapter.getSelections()[i].length;
				// Builds one log line per group, for example "(0)[1,0,2] "Name" MODE" for amounts
				// 1, 0 and 2 in group 0.
				String log = "(" + i + ")[";
				for ( int j = 0; j < length; j++ )
				{
					final Ingredient ingredient = ingredientGroups.get( i ).getIngredients().get( j );
					// Writes the amount onto the group's own Ingredient instance, so the cart
					// receives those same objects, not copies.
					ingredient.setAmount( ingredientsAdapter.getSelections()[i][j] );
					if ( ingredient.getAmount() > 0 ) { mealIngredientsToAdd.add( ingredient ); } //přidá si jen zakliklé

					if(j > 0 ) { log += "," ; }  //oddělovač
					log += ingredientsAdapter.getSelections()[i][j];
				}
				log += "]";
				Log.i("SubmitIngredients" , log + " \"" +ingredientGroups.get( i ).getName() + "\" "+ingredientGroups.get( i ).getQuantityMode() );

			}

		}
		// If validation fails, the caution dialog shows and the activity stays open. Otherwise
		// finish() runs even after an error toast.
		if(validateIngredients()) {
			try {
				CartHelper.addMeal(this, meal.getIntegerCode(), meal.getCategoryId(), mealIngredientsToAdd);    //přidá jídlo s přídavky do košíku
				AnalyticsTracker.trackEventOnce(this, "P\u0159id\u00e1no j\u00eddlo s p\u0159\u00eddavkami");
			} catch (OrderException | ServiceException e) {
				Toast.makeText(this, getString(R.string.label_toast_too_many_items), Toast.LENGTH_LONG).show();

			} catch (ValidationException e) {
				Toast.makeText(this, getString(R.string.label_toast_too_many_additions), Toast.LENGTH_LONG).show();

			}
			finish();
		}

	}

	/**
	 * Sums the amounts in each group and checks the sum against the group's mode. CHOOSE_ONE needs
	 * exactly 1, CHOOSE_ONE_OR_NOTHING at most 1, and CHOOSE_MANY at least 1. An amount of 2
	 * counts as 2, so [0,2,0] fails CHOOSE_ONE. Each failing group's name is added on a new line,
	 * and one dialog lists them all. Any other mode is not checked, and no loaded groups means the
	 * input passes.
	 */
	private boolean validateIngredients()
	{

		boolean inputOk = true;
		//kategorie nemusely být vůbec inicializovány...
		if(this.ingredientGroups.size() != 0) {
			String cautionMessage = getString(R.string.label_message_ingredients_beginning);
			for ( int i = 0; i < ingredientsAdapter.getSelections().length; i++ ) {

				final int length = ingredientsAdapter.getSelections()[i].length;
				final CategoryGroup group = ingredientGroups.get( i );
				switch ( group.getQuantityMode() ) {
					case CHOOSE_ONE: {
						int inSectionSelectedCount = 0;
						for ( int j = 0; j < length; j++ ) {
							inSectionSelectedCount += (ingredientsAdapter.getSelections()[i][j]);
						}
						if ( inSectionSelectedCount < 1 ) {
							cautionMessage += "\n" + ingredientGroups.get( i ).getName();
							inputOk = false;
							break;
						} else if ( inSectionSelectedCount > 1 ) {
							cautionMessage += "\n" + ingredientGroups.get( i ).getName();
							inputOk = false;
						}
						break;
					}
					case CHOOSE_ONE_OR_NOTHING: {
						int inSectionSelectedCount = 0;
						for ( int j = 0; j < length; j++ ) {
							inSectionSelectedCount += ( ingredientsAdapter.getSelections()[i][j] );
						}
						if ( inSectionSelectedCount > 1 ) {
							cautionMessage += "\n" + ingredientGroups.get( i ).getName();
							inputOk = false;
						}
						break;
					}
					case CHOOSE_MANY: {
						int inSectionSelectedCount = 0;
						for ( int j = 0; j < length; j++ ) {
							inSectionSelectedCount += ( ingredientsAdapter.getSelections()[i][j] );
						}
						if ( inSectionSelectedCount < 1 ) {
							cautionMessage += "\n" + ingredientGroups.get( i ).getName();
							inputOk = false;
						}
						break;
					}
				}
			}
			if(!inputOk) {
				DialogUtils.showMessageDialog( this, getString( R.string.label_dialog_general_caution ), cautionMessage, true );

			}
		}
		return inputOk;
	}

	/**
	 * Ignores the positions it is given: it recomputes the whole additions total and redraws the
	 * visible rows.
	 */
	@Override
	public void onSelectionChanged(final int groupPosition, final int childPosition)
	{
		updateAdditionalPrice();
		rvIngredients.invalidateViews();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState)
	{
		// The code is stored before super, under the same key that onCreate reads back.
		outState.putString( "meal_code", mealCode );
		super.onSaveInstanceState(outState);
	}

	private void loadIngredients() {
		// Loads asynchronously, so ingredientGroups stays empty until setIngredientGroups is
		// called.
		new IngredientsCategoryLoadTask(this).execute();
	}

	/**
	 * Swaps the groups and the adapter together, so row i of the adapter's selections keeps
	 * matching ingredientGroups index i. Setting both indicators to null hides the list's expand
	 * and child markers.
	 */
	void setIngredientGroups( final ArrayList<CategoryGroup> categoryGroups ) {
		this.ingredientGroups = categoryGroups;
		ingredientsAdapter = new Ingredients2Adapter( categoryGroups, this, this );
		rvIngredients.setAdapter( ingredientsAdapter );

		rvIngredients.setChildIndicator(null);
		rvIngredients.setGroupIndicator(null);

	}
}
