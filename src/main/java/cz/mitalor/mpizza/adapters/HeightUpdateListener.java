/*
 * Each animation frame, sets the view's layout height from the animator's int "height" value and
 * requests layout on the parent as well as the view, so surrounding views move as it resizes.
 */
package cz.mitalor.mpizza.adapters;

import android.animation.ValueAnimator;
import android.view.View;

class HeightUpdateListener implements  ValueAnimator.AnimatorUpdateListener {
    final MealsAdapter$MainContentViewHolder holder;
    final View view;

    HeightUpdateListener(MealsAdapter$MainContentViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.getLayoutParams().height = (int) valueAnimator.getAnimatedValue("height");
        view.getParent().requestLayout();
        view.requestLayout();
    }
}
