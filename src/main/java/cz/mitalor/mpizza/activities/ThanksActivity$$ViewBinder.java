/*
 * Binds ThanksActivity's four view fields to views found by resource id and casts each one to its
 * field's type. findRequiredView fails with the given field description if a view is missing.
 * unbind sets the same four fields back to null so the activity stops holding those views.
 */
package cz.mitalor.mpizza.activities;

import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class ThanksActivity$$ViewBinder implements ButterKnife.ViewBinder<ThanksActivity> {
  @Override public void bind(ButterKnife.Finder finder, ThanksActivity target, Object source) {
    target.ivLogo = finder.castView(finder.findRequiredView(source, R.id.iv_thanks_activity_logo, "field 'ivLogo'"), R.id.iv_thanks_activity_logo, "field 'ivLogo'");
    target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_fragment_about_in_center, "field 'tvText'"), R.id.tv_fragment_about_in_center, "field 'tvText'");
    target.ibFacebook = finder.castView(finder.findRequiredView(source, R.id.ib_fragment_thank_you_facebook, "field 'ibFacebook'"), R.id.ib_fragment_thank_you_facebook, "field 'ibFacebook'");
    target.ibStar = finder.castView(finder.findRequiredView(source, R.id.ib_fragment_thank_you_star, "field 'ibStar'"), R.id.ib_fragment_thank_you_star, "field 'ibStar'");
  }

  @Override public void unbind(ThanksActivity target) {
    target.ivLogo = null;
    target.tvText = null;
    target.ibFacebook = null;
    target.ibStar = null;
  }
}
