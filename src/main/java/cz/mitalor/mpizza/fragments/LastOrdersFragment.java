/*
 * Lists previously placed orders and reacts to the adapter's callbacks. onViewReady attaches a
 * LastOrdersAdapter that reports back through this fragment as its LastOrderActionListener.
 * onRepeat hands the chosen order to LastOrderStore and returns to the main screen, while onDelete
 * only opens a confirmation dialog. Theme colours come from the app component, and the background
 * is reapplied in onResume.
 */
package cz.mitalor.mpizza.fragments;

import android.widget.ListView;

import butterknife.Bind;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.activities.MainActivity;
import cz.mitalor.mpizza.adapters.LastOrderActionListener;
import cz.mitalor.mpizza.adapters.LastOrdersAdapter;
import cz.mitalor.mpizza.dbmodels.LastOrderRecord;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.utils.DialogUtils;

public class LastOrdersFragment extends BaseFragment implements LastOrderActionListener {

    @Bind(R.id.lv_last_orders)
    ListView lvLastOrders;
    @Bind(R.id.tv_fragment_last_orders_empty)
    RobotoTextView tvLastOrdersEmpty;
    LastOrdersAdapter adapter;

    @Override
    public void onViewReady() {
        super.onViewReady();
        // If the list view is absent, the adapter is never created and stays null.
        if (lvLastOrders != null) {
            adapter = new LastOrdersAdapter(getActivity(), this);
            lvLastOrders.setAdapter(adapter);
        }
        tvLastOrdersEmpty.setTextColor(App.getComponent().getTextColor());
        AnalyticsTracker.trackEvent(getActivity(), "Obrazovka \u2018Posledn\u00ed objedn\u00e1vky\u2019");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background is reapplied on every resume rather than once, and getView must be
        // non-null at this point.
        getView().setBackgroundColor(App.getComponent().getBackgroundColor());
    }

    @Override
    public int getTitleId() {
        return R.string.fragment_title_last_orders;
    }

    @Override
    public String getTitle() {
        return "fragmentLasOrders";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_last_orders;
    }

    /**
     * List item click (select from last order list)
     */
    @Override
    public void onRepeat(LastOrderRecord order) {
        AnalyticsTracker.trackEvent(getActivity(), "Posledn\u00ed objedn\u00e1vka pou\u017eita");
        // The order is restored before the switch to the main screen. The cast below throws
        // ClassCastException unless the host activity is a MainActivity.
        LastOrderStore.repeatLastOrder(getActivity(), order);
        // go to main screen
        MainActivity parentActivity = (MainActivity) getActivity();
        parentActivity.showMainScreen();
        parentActivity.invalidateOptionsMenu();
    }

    /**
     * Ask the user to confirm deleting the order
     */
    @Override
    public void onDelete(LastOrderRecord order) {
        // Nothing is deleted here. The removal is left to LastOrderDeleteConfirmListener, which is
        // handed this fragment and the order.
        DialogUtils.showConfirmDialog(getActivity(),
                getString(R.string.label_dialog_delete_lastOrder_confirm_title),
                getString(R.string.label_dialog_delete_lastOrder_confirm_caption),
                new LastOrderDeleteConfirmListener(this, order));
    }


}
