/*
 * When the attached animation starts, stores the activity's cartIcon as displayedCartIcon and
 * shows it on the cart button; end and repeat events do nothing.
 */
package cz.mitalor.mpizza.activities;

import android.view.animation.Animation;

class MainAnimationListener implements Animation.AnimationListener {

    final MainActivity activity;

    MainAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.displayedCartIcon = activity.cartIcon;
        activity.cartButton.setImageDrawable(activity.displayedCartIcon);
    }
}
