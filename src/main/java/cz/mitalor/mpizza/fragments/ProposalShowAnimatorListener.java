/*
 * Animator listener for the show animation of the last-order proposal. It makes the layout visible
 * as the animation starts, so it can be seen while animating. At the end it marks the state SHOW,
 * logs, and starts the fragment's countdown animator.
 */
package cz.mitalor.mpizza.fragments;

import android.animation.Animator;
import android.util.Log;

class ProposalShowAnimatorListener implements Animator.AnimatorListener {
    final MainFragment fragment;

    ProposalShowAnimatorListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.rl_lastOrderProposal.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.proposalState = ProposalState.SHOW;
        Log.i("MainFragment", "DONE Animation!");
        // The countdown is chained here, so this listener starts it only after the show animation
        // has finished.
        fragment.countDownAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
