/*
 * Connects MainFragment's view fields to the views in its layout and sends two click targets to
 * fragment methods. bind looks up each view by its R.id, casts it to the field's type and assigns
 * it. The last-order countdown wheel and the last-order button each also get a
 * DebouncingOnClickListener, which calls hideLastOrderProposalManually or goToLastOrders on the
 * target. unbind sets every field that bind assigned back to null. The target's fields must be at
 * least package-visible for these direct assignments to compile.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class MainFragment$$ViewBinder implements ButterKnife.ViewBinder<MainFragment> {
  /**
   * findRequiredView throws when an id is absent from source. The quoted description strings name
   * the field, or the field and method, so that error points at the binding that failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final MainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fgel_main_activity, "field 'fgExpandableListView'");
    target.fgExpandableListView = finder.castView(view, R.id.fgel_main_activity, "field 'fgExpandableListView'");
    view = finder.findRequiredView(source, R.id.iv_main_fragment_title_photoBG, "field 'titlePhotoBG'");
    target.titlePhotoBG = finder.castView(view, R.id.iv_main_fragment_title_photoBG, "field 'titlePhotoBG'");
    view = finder.findRequiredView(source, R.id.iv_main_fragment_title_photoFG, "field 'titlePhotoFG'");
    target.titlePhotoFG = finder.castView(view, R.id.iv_main_fragment_title_photoFG, "field 'titlePhotoFG'");
    view = finder.findRequiredView(source, R.id.tv_main_fragment_nothing_was_found, "field 'tvsearchNoResult'");
    target.tvsearchNoResult = finder.castView(view, R.id.tv_main_fragment_nothing_was_found, "field 'tvsearchNoResult'");
    view = finder.findRequiredView(source, R.id.tv_main_fragment_banner, "field 'tvBanner'");
    target.tvBanner = finder.castView(view, R.id.tv_main_fragment_banner, "field 'tvBanner'");
    view = finder.findRequiredView(source, R.id.ll_main_fragment_nothing_was_found, "field 'llsearchNoResultBG'");
    target.llsearchNoResultBG = finder.castView(view, R.id.ll_main_fragment_nothing_was_found, "field 'llsearchNoResultBG'");
    view = finder.findRequiredView(source, R.id.rl_main_activity_last_order, "field 'rl_lastOrderProposal'");
    target.rl_lastOrderProposal = finder.castView(view, R.id.rl_main_activity_last_order, "field 'rl_lastOrderProposal'");
    view = finder.findRequiredView(source, R.id.tv_lastorderproposal_hint, "field 'tv_lastOrderHint'");
    target.tv_lastOrderHint = finder.castView(view, R.id.tv_lastorderproposal_hint, "field 'tv_lastOrderHint'");
    view = finder.findRequiredView(source, R.id.tv_lastorderproposal_question, "field 'tv_lastOrderQuestion'");
    target.tv_lastOrderQuestion = finder.castView(view, R.id.tv_lastorderproposal_question, "field 'tv_lastOrderQuestion'");
    view = finder.findRequiredView(source, R.id.pw_lastorderproposal_countdownwheel, "field 'pw_lastOrderProposalCountDown' and method 'hideLastOrderProposalManually'");
    target.pw_lastOrderProposalCountDown = finder.castView(view, R.id.pw_lastorderproposal_countdownwheel, "field 'pw_lastOrderProposalCountDown'");
    // The view variable still holds the wheel here, so the listener goes on that view. Debouncing
    // drops a repeated tap that arrives before the previous click has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.hideLastOrderProposalManually();
        }
      });
    view = finder.findRequiredView(source, R.id.b_mainscreen_lastorderproposal_button, "field 'b_lastOrderProposal' and method 'goToLastOrders'");
    target.b_lastOrderProposal = finder.castView(view, R.id.b_mainscreen_lastorderproposal_button, "field 'b_lastOrderProposal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToLastOrders();
        }
      });
  }

  /**
   * This clears only the field references. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(MainFragment target) {
    target.fgExpandableListView = null;
    target.titlePhotoBG = null;
    target.titlePhotoFG = null;
    target.tvsearchNoResult = null;
    target.tvBanner = null;
    target.llsearchNoResultBG = null;
    target.rl_lastOrderProposal = null;
    target.tv_lastOrderHint = null;
    target.tv_lastOrderQuestion = null;
    target.pw_lastOrderProposalCountDown = null;
    target.b_lastOrderProposal = null;
  }
}
