/*
 * Butter Knife binder that finds the about text view in the inflated layout and assigns it to the
 * fragment's tvText field on bind. On unbind it clears that field, so the fragment holds no view
 * after its view is gone.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;

// Generated code from Butter Knife. Do not modify!
public class AboutFragment$$ViewBinder implements ButterKnife.ViewBinder<AboutFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final AboutFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fragment_about_in_center, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_fragment_about_in_center, "field 'tvText'");
  }

  @Override public void unbind(AboutFragment target) {
    target.tvText = null;
  }
}
