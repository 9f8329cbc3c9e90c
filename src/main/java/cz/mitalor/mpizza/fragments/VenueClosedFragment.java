/*
 * Screen shown when the venue is closed. It takes the disabled-state description for the current
 * language from the stored pizzeria, reduces it to its HTML body and shows it as text with
 * clickable links in the theme colours. The close button finishes the hosting activity, and
 * opening the screen is recorded as an analytics event.
 */
package cz.mitalor.mpizza.fragments;

import android.text.method.LinkMovementMethod;
import android.view.View;

import butterknife.Bind;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Lang;
import cz.mitalor.mpizza.utils.HtmlBodyExtractor;
import cz.mitalor.mpizza.utils.SafeURLSpan;

public class VenueClosedFragment extends BaseFragment {

    @Bind(R.id.tv_fragment_closed_in_center)
    RobotoTextView tvText;

    @Bind(R.id.b_close)
    RobotoButton btnClose;

    @Override
    public int getTitleId() {
        return R.string.fragment_title_closed;
    }

    @Override
    public String getTitle() {
        return "fragmentClosed";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_closed;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        Lang[] langs = PizzeriaHelper.getPizzeriaFull(getActivity()).getLangs();
        // The stored language id indexes the langs array directly, for example id 1 picks the
        // second language. An id outside 0 to langs.length-1 throws
        // ArrayIndexOutOfBoundsException.
        String description = HtmlBodyExtractor.extractBody(langs[PizzeriaHelper.getLanguageId(getActivity())].getDescription().getDisabled());

        rootView.setBackgroundColor(App.getComponent().getSecondaryBackgroundColor());

        tvText.setBackgroundColor(App.getComponent().getSecondaryBackgroundColor());
        tvText.setTextColor(App.getComponent().getTextColor());
        tvText.setLinkTextColor(App.getComponent().getLinkColor());
        // LinkMovementMethod is what lets the link spans created below react to taps; without it
        // links would be drawn but could not be opened.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(SafeURLSpan.linkify(description));

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes the whole hosting activity, not only this fragment.
                getActivity().finish();
            }
        });

        AnalyticsTracker.trackEvent(getActivity(), "Obrazovka \u2018Disabled\u2019");
    }

}
