/*
 * Finds the dialog's caption, description, progress view and two buttons in one inflated view,
 * paints them with the shared scheme colours, and wires the buttons once to CartActivity
 * listeners. CartActivity then calls onGpsEnabled or onGpsDisabled to swap texts and visibility.
 * The listeners are the same in both states, so the primary button keeps its listener while it is
 * hidden.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;

/**
 * Holds the views of CartActivity's GPS dialog and switches it between waiting for a fix and
 * asking for GPS to be turned on.
 */
public class CartActivity$GpsFetchHolder {

    final TextView caption;
    final TextView description;
    final View progress;
    final Button primary;
    final Button secondary;

    CartActivity$GpsFetchHolder(CartActivity activity, View view) {
        caption = (TextView) view.findViewById(R.id.tv_fragment_dialog_gps_fetch_caption);
        description = (TextView) view.findViewById(R.id.tv_fragment_dialog_gps_fetch_description);
        progress = view.findViewById(R.id.pw_fragment_dialog_gps_fetch_progress);
        primary = (Button) view.findViewById(R.id.b_fragment_dialog_gps_fetch_primary);
        secondary = (Button) view.findViewById(R.id.b_fragment_dialog_gps_fetch_secondary);

        // All five colours come from the one SchemeColors object that App caches, so the dialog
        // matches the other screens of the same venue.
        view.setBackgroundColor(App.getComponent().getBackgroundColor());
        caption.setTextColor(App.getComponent().getTextColor());
        description.setTextColor(App.getComponent().getTextColor());
        primary.setTextColor(App.getComponent().getButtonTextColor());
        secondary.setTextColor(App.getComponent().getButtonTextColor());

        primary.setOnClickListener(new CartLocationSettingsClickListener(activity));
        secondary.setOnClickListener(new CartDismissClickListener(activity));
    }

    /**
     * Waiting for a fix: only cancelling is offered.
     */
    void onGpsEnabled() {
        caption.setText(R.string.label_dialog_gps_fetch_title);
        description.setText(R.string.label_dialog_gps_fetch_caption);
        progress.setVisibility(View.VISIBLE);
        primary.setVisibility(View.GONE);
        // The primary button's text is left as it was, because the button is hidden in this state.
        secondary.setText(R.string.label_dialog_gps_fetch_cancel);
    }

    void onGpsDisabled() {
        caption.setText(R.string.label_dialog_gps_fetch_noservice_title);
        description.setText(R.string.label_dialog_gps_fetch_noservice_caption);
        progress.setVisibility(View.GONE);
        // Made visible again here, since an earlier onGpsEnabled call may have hidden it.
        primary.setVisibility(View.VISIBLE);
        primary.setText(R.string.label_dialog_gps_fetch_noservice_goToSettings);
        secondary.setText(R.string.label_dialog_gps_fetch_noservice_ok);
    }
}
