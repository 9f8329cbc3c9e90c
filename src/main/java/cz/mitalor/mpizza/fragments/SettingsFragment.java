/*
 * Settings screen built on BaseFragment. Once the view is ready it fills a language spinner from
 * the stored pizzeria's languages, applies theme colours from the app component, wires clicks and
 * shows a build label. Each of three actions (reload meals, wipe last orders, wipe all data) can
 * be started from its row or its round icon button. Either one first goes through a caution
 * confirm dialog. The data-changing actions are handed to BridgeActivity with an action code,
 * while reloading opens the pizzerias list. Picking a different language shows a message dialog
 * whose button launches the language change.
 */
package cz.mitalor.mpizza.fragments;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.activities.BridgeAction;
import cz.mitalor.mpizza.activities.BridgeActivity;
import cz.mitalor.mpizza.activities.PizzeriasListActivity;
import cz.mitalor.mpizza.adapters.ChangeLanguageAdapter;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Lang;
import cz.mitalor.mpizza.models.PizzeriaFull;
import cz.mitalor.mpizza.utils.DialogUtils;
import cz.mitalor.mpizza.utils.DrawableUtils;
import cz.mitalor.mpizza.views.ResponsibleImageButton;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment {
    @Bind(R.id.s_fragment_settings_change_language)
    Spinner spinnerChangeLanguage;
    @Bind(R.id.tv_fragment_settings_wipe_last_orders)
    RobotoTextView tvWipeLastOrders;
    @Bind(R.id.tv_fragment_settings_wipe_all_data)
    RobotoTextView tvWipeAll;
    @Bind(R.id.tv_fragment_settings_reload_meals)
    RobotoTextView tvReloadMeals;
    @Bind(R.id.ll_fragment_settings_wipe_last_orders)
    LinearLayout llWipeLastOrders;
    @Bind(R.id.ll_fragment_settings_wipe_all_data)
    LinearLayout llWipeAll;
    @Bind(R.id.ll_fragment_settings_reload_meals)
    LinearLayout llReloadMeals;
    @Bind(R.id.ib_fragment_settings_wipe_last_orders)
    ResponsibleImageButton ibWipeLastOrders;
    @Bind(R.id.ib_fragment_settings_reload_meals)
    ResponsibleImageButton ibReloadMeals;
    @Bind(R.id.ib_fragment_settings_wipe_all_data)
    ResponsibleImageButton ibWipeAll;
    @Bind(R.id.ll_build)
    LinearLayout llBuildLayout;
    @Bind(R.id.tv_build)
    RobotoTextView tvBuildLabel;

    /**
     * Adapter over the language ids collected in setupLanguageSpinner, kept as a field once
     * attached to the spinner.
     */
    ChangeLanguageAdapter languageAdapter;

    /**
     * Spinner position of the language currently in force; it stays -1 until setupLanguageSpinner
     * reads the spinner. Every selection event is compared against it, so only a real change opens
     * the language dialog.
     */
    int selectedLanguagePosition = -1;

    /**
     * String resource used as the visible screen title, whereas getTitle returns a fixed
     * non-localized key.
     */
    @Override
    public int getTitleId() {
        return R.string.fragment_title_settings;
    }

    @Override
    public String getTitle() {
        return "fragmentSettings";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    /**
     * The spinner and selectedLanguagePosition are set up before setupClickListeners attaches the
     * selection listener. When the spinner reports its initial selection, the position equals the
     * stored one and no dialog opens.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();

        // init language change spinner
        setupLanguageSpinner();


        applyColors();

        setupClickListeners();
        showBuildInfo();

        AnalyticsTracker.trackEvent(getActivity(), "Obrazovka \u2018Nastaven\u00ed\u2019");
    }

    /**
     * Makes the build row visible and writes a fixed literal text, so the label does not follow
     * the installed package's version.
     */
    private void showBuildInfo() {
        llBuildLayout.setVisibility(View.VISIBLE);
        tvBuildLabel.setText("Version: 3.1 Code: 46");
    }

    /**
     * Collects each language's id from the stored pizzeria in the order getLangs returns them and
     * hands the list to the adapter. The stored language id is then used directly as the spinner
     * position, so ids must match positions in that list. The resulting position becomes the
     * baseline for change detection.
     */
    private void setupLanguageSpinner() {
        PizzeriaFull pizzeria = PizzeriaHelper.getPizzeriaFull(getActivity());
        List langs = new ArrayList<>();
        for (Lang lang : pizzeria.getLangs()) {
            langs.add(lang.getId());
            Log.i("SettingsFragment", "ID: " + lang.getId());
        }

        languageAdapter = new ChangeLanguageAdapter(langs, getActivity());
        languageAdapter.notifyDataSetChanged();
        spinnerChangeLanguage.setAdapter(languageAdapter);
        spinnerChangeLanguage.setSelection(PizzeriaHelper.getLanguageId(getActivity()));
        selectedLanguagePosition = spinnerChangeLanguage.getSelectedItemPosition();
    }

    /**
     * Takes every colour from the app component, so the whole screen follows the theme configured
     * there. The reload and wipe-all rows share the primary background, while the wipe-last-orders
     * row uses the secondary one.
     */
    private void applyColors() {
        llReloadMeals.setBackgroundColor(App.getComponent().getPrimaryBackgroundColor());
        llWipeLastOrders.setBackgroundColor(App.getComponent().getSecondaryBackgroundColor());
        llWipeAll.setBackgroundColor(App.getComponent().getPrimaryBackgroundColor());

        tvBuildLabel.setTextColor(App.getComponent().getBuildLabelColor());
        // Half alpha dims the build label relative to the other texts.
        tvBuildLabel.setAlpha(0.5f);
        tvWipeLastOrders.setTextColor(App.getComponent().getTextColor());
        tvWipeAll.setTextColor(App.getComponent().getTextColor());
        tvReloadMeals.setTextColor(App.getComponent().getTextColor());
        rootView.setBackgroundColor(App.getComponent().getRootBackgroundColor());

        // The circle drawable is a layer list whose layer with id
        // settings_screen_button_background_circle is the gradient tinted below with the link
        // colour. Both casts throw if the resource stops being a layer list or that layer stops
        // being a gradient shape.
        LayerDrawable ld = (LayerDrawable) DrawableUtils.getDrawable(getActivity(), R.drawable.circle_settings_button);
        GradientDrawable myGrad = (GradientDrawable) ld.findDrawableByLayerId(R.id.settings_screen_button_background_circle);

        myGrad.setColor(App.getComponent().getLinkColor());

        // View.setBackground exists only from API 16 (Jelly Bean); older devices fall back to the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // All three buttons receive the same drawable instance, so a later colour change on it
            // shows on all of them at once.
            ibWipeAll.setBackground(myGrad);
            ibWipeLastOrders.setBackground(myGrad);
            ibReloadMeals.setBackground(myGrad);
        } else {
            ibWipeAll.setBackgroundDrawable(myGrad);
            ibWipeLastOrders.setBackgroundDrawable(myGrad);
            ibReloadMeals.setBackgroundDrawable(myGrad);
        }

        // Icons are tinted with the theme's icon colour; both wipe buttons use the same delete
        // icon.
        ibWipeAll.setImageDrawable(DrawableUtils.getTintedDrawable(getActivity(), R.drawable.ic_delete_black_24dp, App.getComponent().getIconColor()));
        ibWipeLastOrders.setImageDrawable(DrawableUtils.getTintedDrawable(getActivity(), R.drawable.ic_delete_black_24dp, App.getComponent().getIconColor()));
        ibReloadMeals.setImageDrawable(DrawableUtils.getTintedDrawable(getActivity(), R.drawable.zmena, App.getComponent().getIconColor()));

    }

    /**
     * Each action is reachable from its icon button and from its whole row, and both call the same
     * confirm method, so behaviour is identical whichever is tapped.
     */
    private void setupClickListeners() {
        ibWipeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmWipeAll();
            }
        });
        ibWipeLastOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmWipeLastOrders();
            }
        });
        ibReloadMeals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReloadMeals();
            }
        });
        llWipeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmWipeAll();
            }
        });
        llWipeLastOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmWipeLastOrders();
            }
        });
        llReloadMeals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReloadMeals();
            }
        });
        spinnerChangeLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The stored position is updated right away, whatever happens in the dialog.
                // Selecting the same language again therefore opens no dialog until another
                // language has been picked in between.
                if (selectedLanguagePosition != position) {
                    confirmLanguageChange(position);
                    selectedLanguagePosition = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //==============================================================================================
    //region confirm actions

    final void confirmWipeLastOrders() {
        // Shows the general caution dialog with the wipe-last-orders message; wipeLastOrders runs
        // only from the dialog's confirm click.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.label_dialog_general_caution), getString(R.string.label_message_dialog_wipe_lastOrders), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wipeLastOrders();
            }
        });
    }

    final void confirmWipeAll() {
        // Same pattern as the other confirms, with the wipe-all message, leading to wipeAllData.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.label_dialog_general_caution), getString(R.string.label_message_dialog_wipe_all), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wipeAllData();
            }
        });
    }

    final void confirmReloadMeals() {
        // Same pattern with the reload message; confirming leads to reloadMeals.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.label_dialog_general_caution), getString(R.string.label_message_dialog_reload_meals), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadMeals();
            }
        });
    }

    final void confirmLanguageChange(final int languageIndex) {
        // A message dialog is used here instead of a confirm dialog, and its button performs the
        // change. The spinner position is passed as a decimal string, for example position 2 is
        // sent as "2" with the CHANGE_LANGUAGE_ID action.
        DialogUtils.showMessageDialog(getActivity(), getString(R.string.label_dialog_general_caution), getString(R.string.label_message_dialog_change_language), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BridgeActivity.launch(getActivity(), BridgeAction.CHANGE_LANGUAGE_ID, Integer.toString(languageIndex));
                AnalyticsTracker.trackEvent(getActivity(), "Zm\u011bna jazyka");
            }
        });
    }

    //endregion

    //==============================================================================================
    //region method calls

    final synchronized void wipeLastOrders() {
        // Hands the wipe to BridgeActivity with the WIPE_LAST_ORDERS action and an empty argument.
        // The analytics event follows the launch request, and synchronized holds the fragment's
        // monitor during both calls.
        BridgeActivity.launch(getActivity(), BridgeAction.WIPE_LAST_ORDERS, "");
        AnalyticsTracker.trackEvent(getActivity(), "Vymaz\u00e1n\u00ed posledn\u00edch objedn\u00e1vek");
    }

    final synchronized void wipeAllData() {
        // Same as wipeLastOrders but with the WIPE_ALL action, also under the fragment's monitor.
        BridgeActivity.launch(getActivity(), BridgeAction.WIPE_ALL, "");
        AnalyticsTracker.trackEvent(getActivity(), "Vymaz\u00e1n\u00ed v\u0161ech dat");
    }

    final void reloadMeals() {
        // Reloading the menu goes through the pizzerias list screen instead of BridgeActivity.
        PizzeriasListActivity.launch(getActivity());
        AnalyticsTracker.trackEvent(getActivity(), "Obnoven\u00ed j\u00eddeln\u00edho l\u00edstku");
    }

    //endregion
}
