/*
 * Shows the pizzeria's about text as themed HTML with clickable links. After the binder fills
 * tvText, onViewReady picks the description for the current language, keeps only the HTML body,
 * applies the app component's colours, renders it and logs an analytics event.
 */
package cz.mitalor.mpizza.fragments;

import android.text.method.LinkMovementMethod;

import butterknife.Bind;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.utils.HtmlBodyExtractor;
import cz.mitalor.mpizza.utils.SafeURLSpan;

public class InformationFragment extends BaseFragment {

    @Bind(R.id.tv_fragment_about_in_center)
    RobotoTextView tvText;

    @Override
    public int getTitleId() {
        return R.string.fragment_title_information;
    }

    @Override
    public String getTitle() {
        return "fragmentInformation";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_venue;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // getLanguageId is used directly as an index into getLangs, so it must lie within that
        // array or an ArrayIndexOutOfBoundsException is thrown.
        String baseText = PizzeriaHelper.getPizzeriaFull(getActivity())
                .getLangs()[PizzeriaHelper.getLanguageId(getActivity())].
                getDescription().getAboutPizzeria();
        baseText = HtmlBodyExtractor.extractBody(baseText);

        rootView.setBackgroundColor(App.getComponent().getBackgroundColor());
        tvText.setBackgroundColor(App.getComponent().getBackgroundColor());
        tvText.setTextColor(App.getComponent().getTextColor());
        tvText.setLinkTextColor(App.getComponent().getLinkColor());
        // Without this movement method, links in the rendered HTML would be displayed but would
        // not respond to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());

        tvText.setText(SafeURLSpan.fromHtml(baseText));

        AnalyticsTracker.trackEvent(getActivity(), "Obrazovka \u2018Informace o podniku\u2019");
    }

}
