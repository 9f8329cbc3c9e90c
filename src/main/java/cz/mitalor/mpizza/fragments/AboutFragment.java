/*
 * Shows the pizzeria's about-the-app text as HTML with clickable links, coloured by the current
 * scheme. Once the base class reports the view ready, the text is looked up in the full pizzeria
 * data for the selected language and reduced to its body. It is then converted to styled text and
 * put into the bound view, and an analytics event is recorded.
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

public class AboutFragment extends BaseFragment {

    @Bind(R.id.tv_fragment_about_in_center)
    RobotoTextView tvText;

    @Override
    public int getTitleId() {
        return R.string.fragment_title_about;
    }

    @Override
    public String getTitle() {
        return "fragmentAbout";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Indexes the language array with the language id, so that id must lie within the array's
        // bounds.
        final String text = HtmlBodyExtractor.extractBody(PizzeriaHelper.getPizzeriaFull(getActivity()).getLangs()[PizzeriaHelper.getLanguageId(getActivity())].getDescription().getAboutApplication());
        rootView.setBackgroundColor(App.getComponent().getListItem());
        tvText.setBackgroundColor(App.getComponent().getListItem());
        tvText.setTextColor(App.getComponent().getListItemContrast());
        tvText.setLinkTextColor(App.getComponent().getActive());
        // Without a LinkMovementMethod the links in the styled text would be drawn but would not
        // respond to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(SafeURLSpan.fromHtml(text));

        AnalyticsTracker.trackEvent(getActivity(), "Obrazovka ‘O aplikaci’");
    }
}
