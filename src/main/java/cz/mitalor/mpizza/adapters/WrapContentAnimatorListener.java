/*
 * When the animator ends, switches the view's layout height to WRAP_CONTENT, so the view sizes to
 * its content again instead of keeping the last animated pixel height.
 */
package cz.mitalor.mpizza.adapters;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class WrapContentAnimatorListener implements  Animator.AnimatorListener {
    final  MealsAdapter$MainContentViewHolder holder;
    final   View view;

    WrapContentAnimatorListener(MealsAdapter$MainContentViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation resets the
        // height to WRAP_CONTENT as well.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
