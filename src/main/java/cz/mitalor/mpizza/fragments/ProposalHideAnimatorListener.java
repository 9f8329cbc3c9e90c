/*
 * Animator listener for the hide animation of the last-order proposal. When the animation ends it
 * makes the proposal layout invisible and sets the fragment's state to HIDE; start, cancel and
 * repeat are ignored.
 */
package cz.mitalor.mpizza.fragments;

import android.animation.Animator;

class ProposalHideAnimatorListener implements Animator.AnimatorListener {
    final MainFragment fragment;

    ProposalHideAnimatorListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled hide still ends up
        // invisible with state HIDE.
        fragment.rl_lastOrderProposal.setVisibility(android.view.View.INVISIBLE);
        fragment.proposalState = ProposalState.HIDE;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
