package cz.mitalor.mpizza.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.OpeningHoursHelper;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.DayInterval;
import cz.mitalor.mpizza.models.PizzeriaFull;
import cz.mitalor.mpizza.utils.ButtonBackgrounds;
import cz.mitalor.mpizza.utils.WeekdayFormatter;

import java.util.Calendar;
import java.util.List;

/**
 * Class responsible for creating and filling header with information about venue.
 * Included: name of place, image placeholder, business hours, etc.
 */
public class MealsAdapter$MainContentViewHolder implements View.OnClickListener {

    @Bind(R.id.tv_name)
    RobotoTextView tvName;

    @Bind(R.id.ll_venue_info)
    LinearLayout llVenueInfo;

    @Bind(R.id.ll_venue_info_more)
    LinearLayout llVenueInfoMore;

    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Bind(R.id.b_more_info)
    RobotoButton bMoreInfo;

    @Bind(R.id.space_list_item_main_header)
    View spaceTransparent;

    final MealsAdapter adapter;

    LayoutInflater inflater;
    View contentView;

    public MealsAdapter$MainContentViewHolder(MealsAdapter adapter, LayoutInflater inflater, View contentView) {
        this.adapter = adapter;
        // Fields must be bound before bMoreInfo is used below.
        ButterKnife.bind(this, contentView);

        this.contentView = contentView;
        this.inflater = inflater;

        // "more info" button set text
        bMoreInfo.setText(adapter.context.getString(R.string.label_more_info) + " ▼");
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Fills content with venue information
     * @param context context of app
     */
    public void bindVenue(Context context) {
        // Called on creation and again from updateVenueInfo, so every row container is cleared
        // before it is refilled.
        final PizzeriaFull pizzeriaFull = PizzeriaHelper.getPizzeriaFull(context);

        tvName.setText(pizzeriaFull.getName());

        // change colors
        llContent.setBackgroundColor(App.getColorScheme().getHeaderBackgroundColor());
        bMoreInfo.setBackgroundColor(App.getColorScheme().getHeaderButtonColor());
        bMoreInfo.setTextColor(App.getColorScheme().getHeaderTextColor());
        tvName.setTextColor(App.getColorScheme().getHeaderTextColor());
        ButtonBackgrounds.setButtonColorsLegacy(bMoreInfo, App.getColorScheme().getHeaderButtonColor(), App.getColorScheme().getHeaderBackgroundColor());
        bMoreInfo.setHighlightColor(App.getColorScheme().getHeaderBackgroundColor());

        // add click listener
        bMoreInfo.setOnClickListener(this);

        // opening hours today
        String openingHours = context.getString(R.string.message_venue_is_now);
        // These defaults stay if the interval lookup throws, so the header still shows the
        // closed-now text.
        String openingHoursTimeInterval = context.getString(R.string.message_closed_for_now_sentence);
        try {
            DayInterval interval = OpeningHoursHelper.getCurrentInterval(PizzeriaHelper.getLanguageId(context), pizzeriaFull.getOpeningHours());
            // No interval, a closed day or a forced close keeps the closed defaults. Only a forced
            // close with a non-empty message replaces them.
            if(interval == null || interval.isAllDayClosed() || interval.isClosedForced()) {
                // dont show any intervals for day
                if(interval != null && interval.isClosedForced() && !interval.getMessage().equals("")) {
                    // special interval assigned
                    openingHoursTimeInterval = interval.getMessage();
                    // The forced message is shown alone, so the prefix label is cleared.
                    openingHours = "";
                }
            } else {
                // only current interval
                openingHoursTimeInterval = interval.toString();
                Calendar cal = Calendar.getInstance();
                int dayIndex = cal.get(Calendar.DAY_OF_WEEK);
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the formatter
                // receives that raw value.
                openingHours = WeekdayFormatter.getShiftedWeekdayName(dayIndex, context.getResources());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // remove old and add new
        llVenueInfo.removeAllViews();
        // Clearing both containers prevents duplicate rows when bindVenue runs again.
        llVenueInfoMore.removeAllViews();
        addInfoRow(llVenueInfo, openingHours, openingHoursTimeInterval);

        // add address
        addInfoRow(llVenueInfo, context.getString(R.string.field_address), pizzeriaFull.getAddress() + ", " + pizzeriaFull.getCity(), new AddressClickListener(this, context));

        // add www
        addInfoRow(llVenueInfoMore, context.getString(R.string.field_www), pizzeriaFull.getWww().replace("http://", ""));

        // Any exception stops the weekly list where it is; rows added before it stay.
        try {
            DayInterval lastInterval = null;

            // add days opening hours
            List<DayInterval> days = OpeningHoursHelper.buildDayIntervals(PizzeriaHelper.getLanguageId(context), PizzeriaHelper.getPizzeriaFull(context).getOpeningHours());

            // fill views with datasource
            for (DayInterval day : days) {
                String weekName = "";
                // Only the first interval of each day gets a day name. Two Monday intervals give
                // the rows "Monday" and "" in that order.
                if(lastInterval == null || lastInterval.getDayIndex() != day.getDayIndex()) {
                    // load name of day
                    weekName = WeekdayFormatter.getWeekdayName(day.getDayIndex(), context.getResources());
                }

                String interval = day.toString();
                // also: empty opening hours always mean CLOSED for day
                if(interval.equals("")) {
                    interval = context.getString(R.string.message_closed);
                }

                addInfoRow(llVenueInfoMore, weekName, interval);
                lastInterval = day;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // add listener to transparent space
        spaceTransparent.setSoundEffectsEnabled(false); // turn off sound for logo space
        // A new listener is set on every bind, replacing the earlier one.
        spaceTransparent.setOnClickListener(new LogoClickListener(this, context));

    }

    private void addInfoRow(ViewGroup group, String title, String info) {
        addInfoRow(group, title, info, null);
    }

    /**
     * Creates and adds view with venue information
     * @param group group to attach view to
     * @param title name of field
     * @param info content of field
     * @param listener optional listener
     */
    private void addInfoRow(ViewGroup group, String title, String info, View.OnClickListener listener) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.list_item_venue_info, group, false);
        RobotoTextView labelView = (RobotoTextView) view.findViewById(R.id.tv_info_label);
        RobotoTextView infoView = (RobotoTextView) view.findViewById(R.id.tv_info_value);
        // An empty title leaves the label as inflated, and the value is not given a width.
        if(!title.equals("")) {
            // field or week day name
            labelView.setText(title);
            labelView.setTextColor(App.getColorScheme().getHeaderTextColor());
            // The label is at most 30% of the screen and the value 70%. For example, 1080 px gives
            // 324 and 756 px.
            labelView.setMaxWidth((int)(adapter.screenWidth * 0.3));
        }
        // rest is in value
        infoView.setText(info);
        infoView.setTextColor(App.getColorScheme().getHeaderTextColor());
        // Linkify runs after setText so it can find URLs in the final text.
        infoView.setLinkTextColor(App.getColorScheme().getHeaderTextColor()); // custom color for links
        if(!title.equals("")) {
            // do not resize if no title is present
            infoView.setWidth((int)(adapter.screenWidth * 0.7));
        }
        // turn on links in text
        Linkify.addLinks(infoView, Linkify.WEB_URLS);
        if(listener != null) {
            // clickable row without click sound
            view.setSoundEffectsEnabled(false);
            view.setOnClickListener(listener);
        }
        group.addView(view);
    }

    /**
     * Show or hide additional venue information in field
     * @param v button to show/hide additional info
     */
    @Override
    public void onClick(View v) {
        // Toggles by visibility: a hidden container expands and a visible one collapses.
        if(isInfoHidden()) {
            expandInfo();
        } else {
            collapseInfo();
        }
    }

    private void collapseInfo() {
        // animate collapse
        animateCollapse(llVenueInfoMore);
        bMoreInfo.setText(adapter.context.getString(R.string.label_more_info) + " ▼");
        // track collapse event
        AnalyticsTracker.trackEvent(adapter.context, "‘Více informací’ zabaleno");
    }

    private void expandInfo() {
        // open info
        animateExpand(llVenueInfoMore);
        bMoreInfo.setText(adapter.context.getString(R.string.label_less_info) + " ▲");
        // track expand event
        AnalyticsTracker.trackEvent(adapter.context, "‘Více informací’ rozbaleno");
    }

    /**
     * Measures collapsed and expanded heights of object
     * @param object view to measure
     */
    private void measureInfoHeights(View object) {
        // calculate info expanded and collapsed heights
        if(adapter.collapsedHeight == null) {
            // measure collapsed height
            adapter.collapsedHeight = object.getMeasuredHeight();
        }
        // Both heights are measured once and cached on the adapter, so later content changes do
        // not update them.
        if(adapter.expandedHeight == null) {
            // calculate expanded height
            // measure takes measure specs: the width inside the parent, and the height the
            // content needs
            View parent = (View) object.getParent();
            int wrapContent = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int matchParent = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft()
                    - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            object.measure(matchParent, wrapContent);
            adapter.expandedHeight = object.getMeasuredHeight();
        }
        // For example, 100 px collapsed and 400 px expanded give 0.25. Float division by a zero
        // height gives Infinity or NaN rather than an exception.
        adapter.collapseRatio = (float) adapter.collapsedHeight / adapter.expandedHeight;
    }

    /**
     * Expands object
     * @param object object to expand
     */
    private void animateExpand(View object) {
        measureInfoHeights(object);

        // make view completely collapsed
        object.getLayoutParams().height = 0;
        // Height is set to 0 before the view is made visible, so it does not flash at full size
        // before the animation starts.
        object.setVisibility(View.VISIBLE);

        // animate expander
        ObjectAnimator emAnim = ObjectAnimator.ofInt(object, "height", 0, adapter.expandedHeight);
        emAnim.addListener(new WrapContentAnimatorListener(this, object));
        emAnim.addUpdateListener(new HeightUpdateListener(this, object));
        // Expand and collapse both take 350 ms.
        emAnim.setDuration(350);
        emAnim.start();
    }

    /**
     * Collapses object
     * @param object object to collapse
     */
    private void animateCollapse(View object) {
        measureInfoHeights(object);
        // animate expander
        ObjectAnimator emAnim = ObjectAnimator.ofInt(object, "height", adapter.expandedHeight, 0);
        emAnim.addListener(new HideOnEndAnimatorListener(this, object));
        emAnim.addUpdateListener(new HeightOnlyUpdateListener(this, object));
        emAnim.setDuration(350);
        emAnim.start();
    }

    /**
     * Gets visibility state of object
     * @return true if object is hidden - else false
     */
    private boolean isInfoHidden() {
        // Both INVISIBLE and GONE count as hidden.
        return llVenueInfoMore.getVisibility() != View.VISIBLE;
    }


}
