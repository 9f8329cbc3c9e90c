/*
 * Shows the menu as an expandable list of meal categories under a title header, and hosts a panel
 * that proposes repeating a last order. onViewReady builds a MealsAdapter around a shared
 * MenuSearch filter, colours the views from App.getComponent() and schedules a delayed update one
 * second later. onSearchChanged feeds queries into that filter and redraws the list. Meal taps
 * arrive through OnMealActionListener: adding first passes an opening-hours check, and removing
 * asks for confirmation in a dialog. A ProposalState value gates showing and closing the proposal
 * panel, which slides in and out by animating translationY. Cart totals reach the list only
 * between onResume and onPause.
 */
package cz.mitalor.mpizza.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.activities.MainActivity;
import cz.mitalor.mpizza.adapters.MealsAdapter;
import cz.mitalor.mpizza.adapters.OnMealActionListener;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.CartListener;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.helpers.MenuSearch;
import cz.mitalor.mpizza.helpers.OpeningHoursHelper;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.DayInterval;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.models.OpeningHour;
import cz.mitalor.mpizza.utils.BitmapStorage;
import cz.mitalor.mpizza.utils.ButtonBackgrounds;
import cz.mitalor.mpizza.utils.DialogUtils;
import cz.mitalor.mpizza.views.SYExpandableListView;

public class MainFragment extends BaseFragment implements OnMealActionListener, CartListener, SYExpandableListView.OnOverScrollListener {

    /**
     * Wraps mealsAdapter and is what the list actually holds. Refreshes in this class are still
     * sent through mealsAdapter.
     */
    private com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter wrappedAdapter;
    MealsAdapter mealsAdapter;
    @Bind(R.id.fgel_main_activity)
    SYExpandableListView fgExpandableListView;
    private MenuSearch searchFilter;
    @Bind(R.id.iv_main_fragment_title_photoBG)
    ImageView titlePhotoBG;
    @Bind(R.id.iv_main_fragment_title_photoFG)
    ImageView titlePhotoFG;
    /**
     * Stays 0 until onViewReady sets it to a fifth of the screen width.
     */
    int overScrollThreshold = 0;
    @Bind(R.id.tv_main_fragment_nothing_was_found)
    RobotoTextView tvsearchNoResult;
    @Bind(R.id.tv_main_fragment_banner)
    RobotoTextView tvBanner;
    @Bind(R.id.ll_main_fragment_nothing_was_found)
    LinearLayout llsearchNoResultBG;
    @Bind(R.id.rl_main_activity_last_order)
    RelativeLayout rl_lastOrderProposal;
    @Bind(R.id.pw_lastorderproposal_countdownwheel)
    ProgressWheel pw_lastOrderProposalCountDown;
    @Bind(R.id.tv_lastorderproposal_hint)
    RobotoTextView tv_lastOrderHint;
    @Bind(R.id.tv_lastorderproposal_question)
    RobotoTextView tv_lastOrderQuestion;
    @Bind(R.id.b_mainscreen_lastorderproposal_button)
    RobotoButton b_lastOrderProposal;

    /**
     * Each of these listeners is built with this fragment when the instance is created, before any
     * view exists.
     */
    AbsListView.OnScrollListener scrollListener = new ParallaxScrollListener(this);
    Animator.AnimatorListener showAnimatorListener = new ProposalShowAnimatorListener(this);
    Animator.AnimatorListener hideAnimatorListener = new ProposalHideAnimatorListener(this);
    /**
     * Built in onViewReady but never started there.
     */
    ObjectAnimator countDownAnimator;
    ProgressWheel.ProgressCallback wheelCallback = new MainProgressListener(this);
    /**
     * Stays null until onViewReady sets HIDE. Until then, both showLastOrderProposal and
     * closeProposal do nothing, because null matches neither HIDE nor SHOW.
     */
    ProposalState proposalState;

    /**
     * All setup is skipped when fgExpandableListView is null, which leaves mealsAdapter,
     * searchFilter, countDownAnimator and proposalState null.
     */
    @Override
    public void onViewReady() {
        if (fgExpandableListView != null) {
            searchFilter = new MenuSearch();

            // The adapter gets the filter, the list and this fragment as its OnMealActionListener,
            // the interface whose onMealSelected and onMealDeselected methods this class
            // implements.
            mealsAdapter = new MealsAdapter(getActivity(), searchFilter, fgExpandableListView, this);
            wrappedAdapter = new com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter(mealsAdapter);
            fgExpandableListView.setAdapter(wrappedAdapter);
            fgExpandableListView.setOnScrollListener(scrollListener);
            fgExpandableListView.setDividerHeight(0);
            fgExpandableListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            fgExpandableListView.setOnOverScrollListener(this);
            mealsAdapter.notifyDataSetChanged();

            tvsearchNoResult.setTextColor(App.getComponent().getAccentColor());
            llsearchNoResultBG.setBackgroundColor(App.getComponent().getBackgroundColor());

            tvBanner.setTextColor(App.getComponent().getTextOnAccentColor());
            tvBanner.setBackgroundColor(App.getComponent().getAccentColor());

            // Takes the banner from the pizzeria's language entry at index getLanguageId. A null
            // or empty banner sets GONE, so the bar takes no space in the layout.
            String banner = PizzeriaHelper.getPizzeriaFull(getActivity()).getLangs()[PizzeriaHelper.getLanguageId(getActivity())].getBanner();
            if (banner == null || banner.isEmpty())
                tvBanner.setVisibility(View.GONE);
            else {
                tvBanner.setText(banner);
                tvBanner.setVisibility(View.VISIBLE);
            }

            rl_lastOrderProposal.setBackgroundColor(App.getComponent().getPrimaryColor());
            tv_lastOrderHint.setTextColor(App.getComponent().getTextOnPrimaryColor());
            tv_lastOrderQuestion.setTextColor(App.getComponent().getTextOnPrimaryColor());
            b_lastOrderProposal.setTextColor(App.getComponent().getTextOnAccentColor());
            b_lastOrderProposal.setBackgroundColor(App.getComponent().getAccentColor());
            ButtonBackgrounds.setButtonBackground(b_lastOrderProposal, App.getComponent().getAccentColor());
            pw_lastOrderProposalCountDown.setBarColor(App.getComponent().getTextOnPrimaryColor());
            pw_lastOrderProposalCountDown.setRimColor(App.getComponent().getRimColor());
            pw_lastOrderProposalCountDown.setSpinSpeed(10);
            pw_lastOrderProposalCountDown.setInstantProgress(1f);
            pw_lastOrderProposalCountDown.setLinearProgress(true);
            pw_lastOrderProposalCountDown.setCallback(wheelCallback);

            // HIDE matches the panel's starting position, set below: moved up by its own height
            // and GONE.
            proposalState = ProposalState.HIDE;

            // Drives the wheel's "progress" property from 1 to 0 over 20000 ms at constant speed,
            // so after 5 s of running the wheel shows 0.75.
            countDownAnimator = ObjectAnimator.ofFloat(pw_lastOrderProposalCountDown, "progress", 1f, 0f);
            countDownAnimator.setInterpolator(new LinearInterpolator());
            countDownAnimator.setDuration(20000);

            int panelHeight = (int) getResources().getDimension(R.dimen.mainscreen_lastorderproposal_height);
            rl_lastOrderProposal.setTranslationY(-panelHeight);
            rl_lastOrderProposal.setVisibility(View.GONE);

            // For example, a display 1080 px wide gives (int) (1080 * 0.2) = 216.
            overScrollThreshold = (int) (getResources().getDisplayMetrics().widthPixels * 0.2f);

            final Bitmap introBitmap = BitmapStorage.loadBitmap(getActivity(), "intro.png");
            final Bitmap logoBitmap = BitmapStorage.loadBitmap(getActivity(), "logo.png");

            // With neither image loaded, the background image is hidden and the foreground becomes
            // a primary-colour block as tall as the whole display, for example 1920 px on a
            // 1080x1920 screen.
            if (introBitmap == null && logoBitmap == null) {
                titlePhotoBG.setVisibility(View.GONE);
                titlePhotoFG.setImageDrawable(new ColorDrawable(App.getComponent().getPrimaryColor()));

                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                titlePhotoFG.getLayoutParams().height = size.y;
                titlePhotoFG.requestLayout();
            } else {
                titlePhotoBG.setBackgroundColor(App.getComponent().getPrimaryColor());
                titlePhotoBG.setImageDrawable(new BitmapDrawable(getResources(), introBitmap));
                titlePhotoFG.setImageDrawable(new BitmapDrawable(getResources(), logoBitmap));
            }

            // Turns off the click sound for the banner only, so tapping it plays no feedback tone.
            tvBanner.setSoundEffectsEnabled(false);
            tvBanner.setOnClickListener(new MainBannerClickListener(this));
            // The first delayed update is posted only after all the views above are set up.
            postDelayedShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expands the first category again on every resume.
        fgExpandableListView.expandGroup(0);
        mealsAdapter.notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
        // Registered here and removed in onPause, so onTotalChanged is delivered only while the
        // fragment is resumed.
        CartHelper.addListener(this);
    }

    private void postDelayedShow() {
        // new Handler() binds to the Looper of the calling thread, and MainFragmentUpdater runs on
        // that thread after 1000 ms.
        new Handler().postDelayed(new MainFragmentUpdater(this), 1000);
    }

    public void updateUi() {
        // While an activity is attached, BannerFocusRunnable runs on the UI thread. While
        // detached, the fragment only schedules another MainFragmentUpdater one second later.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new BannerFocusRunnable(this));
        } else {
            postDelayedShow();
        }
    }

    @Override
    public void onPause() {
        CartHelper.removeListener(this);
        super.onPause();
    }

    @Override
    public int getTitleId() {
        return R.string.fragment_title_main;
    }

    @Override
    public String getTitle() {
        return "fragmentMain";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onMealSelected(Meal meal, int mealIndex, Category category, int categoryIndex) {
        Log.i("MainFragment", "Meal[" + mealIndex + "] clicked (" + category.getName() + "[" + categoryIndex + "]):" + meal.toString());

        // addMealDirectly becomes true when the current interval exists and is not closed all day,
        // or when the lookup throws. A null interval, or one closed all day, leads to the dialog
        // instead.
        boolean addMealDirectly = false;
        String message = getString(R.string.label_dialog_addmeal_venue_closed_caption);
        OpeningHour[] openingHours = PizzeriaHelper.getPizzeriaFull(getActivity()).getOpeningHours();
        try {
            DayInterval interval = OpeningHoursHelper.getCurrentInterval(PizzeriaHelper.getLanguageId(getActivity()), openingHours);
            if (interval != null) {
                if (!interval.isAllDayClosed()) {
                    addMealDirectly = true;
                } else {
                    // a failure while reading the closing message keeps the venue treated as closed
                    try {
                        // A closed-day message replaces the default caption only when it is
                        // non-empty. An empty message keeps
                        // R.string.label_dialog_addmeal_venue_closed_caption.
                        if (interval.getMessage() != null && !interval.getMessage().isEmpty())
                            message = interval.getMessage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            addMealDirectly = true;
        }

        // One listener serves both paths. It is handed to the message dialog when the venue counts
        // as closed, and otherwise its onClick is called at once with a null view.
        MealAddClickListener addClickListener = new MealAddClickListener(this, meal, category);
        if (!addMealDirectly) {
            DialogUtils.showMessageDialog(getActivity(), "", message, true, addClickListener);
        } else {
            addClickListener.onClick(null);
        }
    }

    @Override
    public void onMealDeselected(Meal meal, int mealIndex, Category category, int categoryIndex) {
        // The cart is looked up by the meal's integer code. An amount of 0 or less means there is
        // nothing to remove, so no dialog opens.
        int mealAmount = CartHelper.getMealAmount(getActivity(), meal.getIntegerCode());
        if (mealAmount > 0) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.fragment_delete_confirm, null);
            RobotoTextView tvCaption = (RobotoTextView) dialogLayout.findViewById(R.id.tv_fragment_dialog_delete_caption);
            RobotoTextView tvDescription = (RobotoTextView) dialogLayout.findViewById(R.id.tv_fragment_dialog_delete_description);
            RobotoButton bYes = (RobotoButton) dialogLayout.findViewById(R.id.b_fragment_dialog_delete_yes);
            RobotoButton bNo = (RobotoButton) dialogLayout.findViewById(R.id.b_fragment_dialog_delete_no);

            tvDescription.setTextColor(App.getComponent().getDialogTextColor());
            tvCaption.setTextColor(App.getComponent().getDialogTextColor());
            bYes.setTextColor(App.getComponent().getAccentColor());
            bNo.setTextColor(App.getComponent().getAccentColor());
            dialogLayout.setBackgroundColor(App.getComponent().getDialogBackgroundColor());

            alert.setView(dialogLayout);
            // The dialog is created before the button listeners because both listeners are built
            // with it.
            final AlertDialog alertDialog = alert.create();

            bYes.setOnClickListener(new MealRemoveConfirmListener(this, meal, alertDialog));
            bNo.setOnClickListener(new DialogDismissListener(this, alertDialog));

            alertDialog.show();
        }
    }

    @Override
    public void onTotalChanged(int totalCount) {
        // mealsAdapter is null when onViewReady skipped setup, so a cart change would otherwise
        // dereference null.
        if (mealsAdapter != null)
            mealsAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void onOverScrollEvent(int currentTopY, int maxFoldY) {
        // Only pulls past the top scale the header. The first 40% of maxFoldY keeps scale 1, so
        // the header is back at 1 once the pull ends: maxFoldY 500 and currentTopY -300 give
        // 0.6 - 0.4 = 0.2, scale 1.2.
        if (currentTopY <= 0) {
            float scale = Math.max(0f, ((float) Math.abs(currentTopY) / (float) maxFoldY) - 0.4f);
            if (scale >= 0) {
                titlePhotoBG.setScaleX(1f + scale);
                titlePhotoBG.setScaleY(1f + scale);
                titlePhotoFG.setScaleX(1f + scale);
                titlePhotoFG.setScaleY(1f + scale);
            }
        }
    }

    public boolean showLastOrderIfAvailable(Context context) {
        boolean isAvailable = false;
        // Counts the stored last orders for the selected wac. The method returns true whenever
        // that count is positive, even if the panel is already out and showLastOrderProposal
        // therefore does nothing.
        if ((LastOrderStore.countLastOrders(context, PizzeriaHelper.getSelectedWac(context))) > 0) {
            showLastOrderProposal();
            isAvailable = true;
        }
        return isAvailable;
    }

    public void showLastOrderProposal() {
        // Acts only from HIDE. The wheel is refilled to 1 before the slide-in, so every appearance
        // starts from full.
        if (proposalState == ProposalState.HIDE) {
            pw_lastOrderProposalCountDown.setInstantProgress(1f);
            showProposal();
        }
    }

    @OnClick(R.id.pw_lastorderproposal_countdownwheel)
    public void hideLastOrderProposalManually() {
        closeProposal(true);
    }

    public void closeProposal(boolean byUser) {
        // Acts only in SHOW, so a close during SHOWING, HIDING or HIDE does nothing. byUser
        // selects which analytics event is sent; with no activity attached the event is skipped,
        // but the panel still hides.
        if (proposalState == ProposalState.SHOW) {
            if (getActivity() != null) {
                String ownName = "Dialog ‘Spěcháte?’";
                if (byUser) {
                    AnalyticsTracker.trackEvent(getActivity(), ownName + " ručně zavřen");
                } else {
                    AnalyticsTracker.trackEvent(getActivity(), ownName + " automaticky zavřen");
                }
            }
            hideProposal();
        }
    }

    @OnClick(R.id.b_mainscreen_lastorderproposal_button)
    public void goToLastOrders() {
        Activity activity = getActivity();
        // With any other host activity, nothing happens and no event is tracked.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showLastOrders();
            AnalyticsTracker.trackEvent(getActivity(), "Obrazovka ‘Poslední objednávky’ z dialogu ‘Spěcháte?’");
        }
    }

    private void hideProposal() {
        // Slides the panel from 0 to -panelHeight over 500 ms; a height of 120 px ends at -120.
        // HIDING is set as soon as the animation starts, so repeated closes are ignored from that
        // point.
        int panelHeight = (int) getResources().getDimension(R.dimen.mainscreen_lastorderproposal_height);
        ObjectAnimator animator = ObjectAnimator.ofFloat(rl_lastOrderProposal, "translationY", 0f, -panelHeight);
        animator.setDuration(500);
        animator.addListener(hideAnimatorListener);
        animator.start();
        proposalState = ProposalState.HIDING;
    }

    private void showProposal() {
        // The reverse slide, from -panelHeight to 0 over 500 ms. SHOWING blocks another
        // showLastOrderProposal, which requires HIDE.
        int panelHeight = (int) getResources().getDimension(R.dimen.mainscreen_lastorderproposal_height);
        ObjectAnimator animator = ObjectAnimator.ofFloat(rl_lastOrderProposal, "translationY", -panelHeight, 0f);
        animator.setDuration(500);
        animator.addListener(showAnimatorListener);
        animator.start();
        proposalState = ProposalState.SHOWING;
    }

    public void resetSearch() {
        // Clears the filter's hash, recomputes the add-to-cart state and redraws. getView() must
        // be non-null here. postInvalidate can be called from any thread.
        searchFilter.resetHash();
        mealsAdapter.updateAddToCartState();
        mealsAdapter.notifyDataSetChanged();
        getView().postInvalidate();
        fgExpandableListView.postInvalidate();
    }

    public void reloadMeals() {
        // Passes straight to the adapter, with no null guard, so it needs onViewReady to have run.
        mealsAdapter.updateVenueInfo();
    }

    public void refreshMealList(){
        // Unlike reloadMeals, this tolerates a null adapter and does nothing.
        if (mealsAdapter != null)
            mealsAdapter.updateAddToCartState();
    }

    public void onSearchChanged(String query, boolean searchViewClosed) {
        // Runs only when both title images were bound. Closing restores the header, clears the
        // query and calls resetSearch. Typing hides the header and sets the query, and isTooShort
        // chooses between the "not found" and "too short" texts, which are set even when there are
        // results.
        if (titlePhotoFG != null && titlePhotoBG != null) {
            if (searchViewClosed) {
                titlePhotoFG.setVisibility(View.VISIBLE);
                titlePhotoBG.setVisibility(View.VISIBLE);
                searchFilter.setQuery("");
                resetSearch();
            } else {
                titlePhotoFG.setVisibility(View.GONE);
                titlePhotoBG.setVisibility(View.GONE);
                searchFilter.setQuery(query);
                if (!searchFilter.isTooShort()) {
                    tvsearchNoResult.setText(getActivity().getResources().getString(R.string.label_search_notfound));
                } else {
                    tvsearchNoResult.setText(getActivity().getString(R.string.label_search_too_short));
                }
            }
            mealsAdapter.notifyDataSetChanged();
            getView().postInvalidate();
            fgExpandableListView.postInvalidate();
        }
    }
}
