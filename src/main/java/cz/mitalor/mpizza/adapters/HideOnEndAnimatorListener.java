/*
 * Sets the view to GONE when its animator ends, so after the animation it takes no space in the
 * layout.
 */
package cz.mitalor.mpizza.adapters;

import android.animation.Animator;
import android.view.View;

class HideOnEndAnimatorListener implements  Animator.AnimatorListener {
    final MealsAdapter$MainContentViewHolder holder;

    final View view;

    HideOnEndAnimatorListener(MealsAdapter$MainContentViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation hides the view as
     * well.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
