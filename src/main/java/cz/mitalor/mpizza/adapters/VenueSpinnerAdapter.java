/*
 * Shows the pizzeria list as a spinner: the open list reuses the parent's pizzeria rows, while the
 * collapsed spinner is one view built on first request and returned for every position afterwards.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.utils.DrawableUtils;

public class VenueSpinnerAdapter extends PizzeriasListAdapter {

    private Context context;
    private View spinnerView = null;

    public VenueSpinnerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {

        return super.getCount();
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {

        // Delegating to the parent's getView gives drop-down rows the same layout and alternating
        // backgrounds as the pizzeria list.
        return super.getView(i, view ,viewGroup);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The closed spinner view is inflated once and reused
        if(spinnerView == null) {
            // Later calls ignore position, the recycled view and the parent, so lookup and tinting
            // happen once, against the first parent passed.
            spinnerView = LayoutInflater.from(context).inflate(R.layout.spinner_main_menu_choose_venue_closed, viewGroup, false);
            RobotoTextView tv = (RobotoTextView) spinnerView.findViewById(R.id.tv_mainscreen_menu_spinner_layout_title);
            ImageView spinnerImage = (ImageView) spinnerView.findViewById(R.id.iv_mainscreen_menu_spinner_dropdown_selector);
            Drawable d = spinnerImage.getDrawable();
            // The arrow and the icon take the primary text colour, as does the title, whose text
            // is not set here.
            d.setColorFilter(App.getComponent().getPrimaryTextColor(), PorterDuff.Mode.SRC_ATOP);
            spinnerImage.setImageDrawable(d);

            ImageView clock = (ImageView) spinnerView.findViewById(R.id.iv_mainscreen_menu_spinner_icon);
            clock.setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.zmena, App.getComponent().getPrimaryTextColor()));
            tv.setTextColor(App.getComponent().getPrimaryTextColor());

            return spinnerView;
        }

        return spinnerView;
    }
}
