/*
 * ButterKnife view binder for the settings fragment. bind looks up each view in the given source
 * by its resource id with findRequiredView, casts it to the field's type and stores it in the
 * fragment's package-visible field. The quoted field names appear in the error raised when a view
 * is missing or has the wrong type. unbind sets the same twelve fields back to null, so the
 * fragment stops holding views of a destroyed layout.
 */
package cz.mitalor.mpizza.fragments;

import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;

/**
 * The class name follows ButterKnife's Name$$ViewBinder convention, which is how ButterKnife.bind
 * finds this binder for SettingsFragment at runtime; renaming either class breaks the lookup.
 */
public class SettingsFragment$$ViewBinder implements ButterKnife.ViewBinder<SettingsFragment> {
    @Override
    public void bind(ButterKnife.Finder finder, SettingsFragment fragment, Object source) {
        // Each assignment passes the id and field description twice, once for the lookup and once
        // for the cast, so both a missing view and a type mismatch report the same field.
        fragment.spinnerChangeLanguage = finder.castView(finder.findRequiredView(source,
                R.id.s_fragment_settings_change_language, "field 'spinnerChangeLanguage'"),
                R.id.s_fragment_settings_change_language, "field 'spinnerChangeLanguage'");
        fragment.tvWipeLastOrders = finder.castView(finder.findRequiredView(source,
                R.id.tv_fragment_settings_wipe_last_orders, "field 'tvWipeLastOrders'"),
                R.id.tv_fragment_settings_wipe_last_orders, "field 'tvWipeLastOrders'");
        fragment.tvWipeAll = finder.castView(finder.findRequiredView(source,
                R.id.tv_fragment_settings_wipe_all_data, "field 'tvWipeAll'"), R.id.tv_fragment_settings_wipe_all_data,
                "field 'tvWipeAll'");
        fragment.tvReloadMeals = finder.castView(finder.findRequiredView(source,
                R.id.tv_fragment_settings_reload_meals, "field 'tvReloadMeals'"),
                R.id.tv_fragment_settings_reload_meals, "field 'tvReloadMeals'");
        fragment.llWipeLastOrders = finder.castView(finder.findRequiredView(source,
                R.id.ll_fragment_settings_wipe_last_orders, "field 'llWipeLastOrders'"),
                R.id.ll_fragment_settings_wipe_last_orders, "field 'llWipeLastOrders'");
        fragment.llWipeAll = finder.castView(finder.findRequiredView(source,
                R.id.ll_fragment_settings_wipe_all_data, "field 'llWipeAll'"), R.id.ll_fragment_settings_wipe_all_data,
                "field 'llWipeAll'");
        fragment.llReloadMeals = finder.castView(finder.findRequiredView(source,
                R.id.ll_fragment_settings_reload_meals, "field 'llReloadMeals'"),
                R.id.ll_fragment_settings_reload_meals, "field 'llReloadMeals'");
        // The three icon buttons must be ResponsibleImageButton views in the layout; any other
        // view type makes castView throw when binding.
        fragment.ibWipeLastOrders = finder.castView(finder.findRequiredView(source,
                R.id.ib_fragment_settings_wipe_last_orders, "field 'ibWipeLastOrders'"),
                R.id.ib_fragment_settings_wipe_last_orders, "field 'ibWipeLastOrders'");
        fragment.ibReloadMeals = finder.castView(finder.findRequiredView(source,
                R.id.ib_fragment_settings_reload_meals, "field 'ibReloadMeals'"),
                R.id.ib_fragment_settings_reload_meals, "field 'ibReloadMeals'");
        fragment.ibWipeAll = finder.castView(finder.findRequiredView(source,
                R.id.ib_fragment_settings_wipe_all_data, "field 'ibWipeAll'"), R.id.ib_fragment_settings_wipe_all_data,
                "field 'ibWipeAll'");
        // The build row and label are required as well, so the settings layout must contain
        // ll_build and tv_build or bind throws.
        fragment.llBuildLayout = finder.castView(finder.findRequiredView(source, R.id.ll_build,
                "field 'llBuildLayout'"), R.id.ll_build, "field 'llBuildLayout'");
        fragment.tvBuildLabel = finder.castView(finder.findRequiredView(source, R.id.tv_build,
                "field 'tvBuildLabel'"), R.id.tv_build, "field 'tvBuildLabel'");
    }

    @Override
    public void unbind(SettingsFragment fragment) {
        // Every field assigned in bind has to be cleared here; a field left out would keep a view
        // of the old layout alive after unbind.
        fragment.spinnerChangeLanguage = null;
        fragment.tvWipeLastOrders = null;
        fragment.tvWipeAll = null;
        fragment.tvReloadMeals = null;
        fragment.llWipeLastOrders = null;
        fragment.llWipeAll = null;
        fragment.llReloadMeals = null;
        fragment.ibWipeLastOrders = null;
        fragment.ibReloadMeals = null;
        fragment.ibWipeAll = null;
        fragment.llBuildLayout = null;
        fragment.tvBuildLabel = null;
    }
}
