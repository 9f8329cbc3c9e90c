/*
 * Base screen that each subclass sets up by giving a layout and a title resource. onCreate colours
 * the status bar and the recent-apps entry, sets the layout, paints the window background and
 * builds a custom action bar, taking every colour from App.getComponent(). Both the action bar's
 * back button and the system back key go through goBack. Here goBack just finishes the activity,
 * and subclasses can override it to change both paths at once.
 */
package cz.mitalor.mpizza.activities;

import android.app.ActivityManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.utils.DrawableUtils;

public abstract class BaseActivity extends AppCompatActivity {



    /**
     * Layout resource that onCreate passes to setContentView.
     */
    protected abstract int getLayoutId();

    /**
     * String resource used both for the recent-apps task label and for the custom action bar
     * title.
     */
    protected abstract int getTitleResId();

    /**
     * Assigned only when setupActionBar finds a support action bar, so it stays null on screens
     * without one.
     */
    protected ImageButton backButton = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and already reads getTitleResId, so a subclass must return a
        // valid resource without relying on its views.
        applyStatusBarStyle();

        setContentView(getLayoutId());

        setWindowBackground(App.getComponent().getBackgroundColor());
        setupActionBar();
    }

    public void applyStatusBarStyle() {
        // Status bar colour and TaskDescription exist only from API 21, so older devices keep
        // their defaults.
        if (Build.VERSION.SDK_INT >= 21) {

            String title = getString(getTitleResId());
            getWindow().setStatusBarColor(App.getComponent().getStatusBarColor());
            setTaskDescription(new ActivityManager.TaskDescription(title, null, App.getComponent().getPrimaryColor()));
        }
    }

    protected void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, the whole custom bar setup is skipped and backButton stays
        // null.
        if(actionBar != null){
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            View v = getLayoutInflater().inflate(R.layout.menu_main_activity_actionbar_layout,null);
            // After this call the custom view sits inside the action bar's Toolbar. The next line
            // casts the parent to Toolbar and zeroes its insets so the view spans the full width.
            actionBar.setCustomView(v);
            ((Toolbar) v.getParent()).setContentInsetsAbsolute(0, 0);

            actionBar.setElevation(0);


            RobotoTextView tv = ((RobotoTextView)v.findViewById(R.id.tv_menu_main_actionbar_title));
            tv.setTextColor(App.getComponent().getActionBarTextColor());
            tv.setText(getTitleResId());

            actionBar.setBackgroundDrawable(new ColorDrawable(App.getComponent().getPrimaryColor()));
            actionBar.setDisplayShowTitleEnabled(true);

            backButton = (ImageButton) v.findViewById(R.id.b_menu_main_actionbar_menu);
            backButton.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.ic_chevron_left_white_24dp, App.getComponent().getActionBarTextColor()));
            // The listener calls goBack, so this button behaves the same as the system back key,
            // including any subclass override.
            backButton.setOnClickListener(new BaseActivityBackClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    protected void goBack(){
        finish();
    }



    public void setWindowBackground(int color){
        getWindow().getDecorView().setBackgroundColor(color);
    }


}
