/*
 * Confirm-button handler for the remove-meal dialog. It records an analytics event, decrements the
 * meal's count in the cart by its integer code, shows a short toast, refreshes the main fragment's
 * meals list and closes the dialog.
 */
package cz.mitalor.mpizza.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.models.Meal;

class MealRemoveConfirmListener implements View.OnClickListener {
    final MainFragment fragment;
    final Meal meal;
    final AlertDialog dialog;

    MealRemoveConfirmListener(MainFragment fragment, Meal meal, AlertDialog dialog) {
        this.fragment = fragment;
        this.meal = meal;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackEvent(fragment.getActivity(), "Jidlo odebr\u00e1no - hlavn\u00ed obrazovka");
        CartHelper.decrementMeal(fragment.getActivity(), meal.getIntegerCode());
        final String message = fragment.getActivity().getString(R.string.label_toast_deleted);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();

        // The adapter is notified only after decrementMeal has run, so rows redrawn by this call
        // reflect the changed cart.
        fragment.mealsAdapter.notifyDataSetChanged();

        // The dialog is closed last, after the list has been refreshed.
        dialog.dismiss();
    }
}
