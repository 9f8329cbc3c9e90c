/*
 * On each animation frame, copies the animator's int "height" value into the view's layout height
 * and requests layout for that view only; the animator must provide a property named height.
 */
package cz.mitalor.mpizza.adapters;

import android.animation.ValueAnimator;
import android.view.View;

class HeightOnlyUpdateListener implements  ValueAnimator.AnimatorUpdateListener {
    final MealsAdapter$MainContentViewHolder holder;

    final View view;

    HeightOnlyUpdateListener(MealsAdapter$MainContentViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.getLayoutParams().height = (int) valueAnimator.getAnimatedValue("height");
        view.requestLayout();
    }
}
