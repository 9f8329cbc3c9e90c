/*
 * Thank-you screen that shows the selected pizzeria's thank-you text for the current language,
 * with a logo chosen to contrast with the background. It also shows accent-coloured buttons for
 * the pizzeria's Facebook page and for rating the app. Views are bound after BaseActivity.onCreate
 * has set the layout. Leaving by back or by the bar button restarts MainActivity in a new task
 * instead of finishing this one.
 */
package cz.mitalor.mpizza.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.utils.DrawableUtils;
import cz.mitalor.mpizza.utils.HtmlBodyExtractor;
import cz.mitalor.mpizza.utils.SafeURLSpan;
import cz.mitalor.mpizza.views.ResponsibleImageButton;

public class ThanksActivity extends BaseActivity {

    @Bind(R.id.tv_fragment_about_in_center)
    RobotoTextView tvText;

    @Bind(R.id.iv_thanks_activity_logo)
    ImageView ivLogo;

    @Bind(R.id.ib_fragment_thank_you_facebook)
    ResponsibleImageButton ibFacebook;
    @Bind(R.id.ib_fragment_thank_you_star)
    ResponsibleImageButton ibStar;

    /**
     * Stays empty when the pizzeria has no Facebook id, and in that case the Facebook button is
     * hidden.
     */
    private String facebookUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thank_you;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_thank_you;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets the layout; the bound fields are null until this
        // runs.
        ButterKnife.bind(this);

        setupViews();
        // The stored language id indexes the language array. Only the body of that language's
        // thank-you HTML is kept for display.
        String text = HtmlBodyExtractor.extractBody(PizzeriaHelper.getPizzeriaFull(this).getLangs()[PizzeriaHelper.getLanguageId(this)].getDescription().getThankYou());

        setWindowBackground(App.getComponent().getBackgroundColor());
        // A white logo on a dark background and a black one on a light background keep the logo
        // visible.
        if (DrawableUtils.isDarkColor(App.getComponent().getBackgroundColor())) {
            ivLogo.setImageResource(R.drawable.mpizza_white_transparent);
        } else {
            ivLogo.setImageResource(R.drawable.mpizza_black_transparent);
        }
        tvText.setBackgroundColor(App.getComponent().getBackgroundColor());
        tvText.setTextColor(App.getComponent().getTextColor());
        tvText.setLinkTextColor(App.getComponent().getAccentColor());
        // Without this movement method, links in the HTML text would not respond to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(SafeURLSpan.fromHtml(text));
    }

    private void setupViews(){
        styleButtons();
        setupClickListeners();


        String fb;
        fb = PizzeriaHelper.getPizzeriaFull(this).getFbid();
        // A null or empty id hides the button. Otherwise the id is appended to the Facebook base
        // URL.
        if(fb != null && ! fb.isEmpty()){
            facebookUrl = "https://www.facebook.com/" + fb;
        } else {
            ibFacebook.setVisibility(View.GONE);
        }

    }

    private void setupClickListeners() {
        ibFacebook.setOnClickListener(new ThanksFacebookClickListener(this));
        ibStar.setOnClickListener(new ThanksRateClickListener(this));
    }

    private void styleButtons() {

        // Loads the layered button drawable and recolours its background circle layer with the
        // accent colour.
        LayerDrawable layerDrawable = (LayerDrawable) DrawableUtils.getDrawable(this, R.drawable.circle_thank_activity_button);

        GradientDrawable drawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.thank_screen_button_background_circle);
        drawable.setColor(App.getComponent().getAccentColor());
        //Fill background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground exists only from Jelly Bean on, and older versions use
            // setBackgroundDrawable. Both buttons get the same drawable object, so a later change
            // to it shows on both.
            ibFacebook.setBackground(drawable);
            ibStar.setBackground(drawable);
        } else {
            ibFacebook.setBackgroundDrawable(drawable);
            ibStar.setBackgroundDrawable(drawable);
        }
        ibFacebook.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.facebook, App.getComponent().getIconColor()));
        ibStar.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.hvezda, App.getComponent().getIconColor()));
    }

    /**
     * When no app handles the view intent, a toast is shown instead. The analytics event is logged
     * only after startActivity succeeds.
     */
    void openFacebook() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.facebookUrl));
        try {
            this.startActivity(intent);
            AnalyticsTracker.trackEvent(ThanksActivity.this,"Kliknutí na Facebook odkaz");
        } catch (ActivityNotFoundException e){
            Toast.makeText(ThanksActivity.this, R.string.error_thanksActivity_facebook_open, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The analytics event is sent before either attempt. The market scheme is tried first, and the
     * web store page is the fallback when no activity handles it.
     */
    void rateApp() {
        final String appPackageName = getPackageName();

        AnalyticsTracker.trackEvent(ThanksActivity.this,"Kliknutí na hodnoti aplikaci");

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Starts MainActivity with NEW_TASK and CLEAR_TASK, so the existing task, this screen
     * included, is cleared. This method does not call finish.
     */
    @Override
    protected void goBack() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
