/*
 * Binds the information fragment's single text view: bind looks up the required view by id and
 * casts it into tvText, and unbind sets that field back to null.
 */
package cz.mitalor.mpizza.fragments;

import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class InformationFragment$$ViewBinder implements ButterKnife.ViewBinder<InformationFragment> {
  @Override public void bind(ButterKnife.Finder finder, InformationFragment target, Object source) {
    target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_fragment_about_in_center, "field 'tvText'"),
        R.id.tv_fragment_about_in_center, "field 'tvText'");
  }

  @Override public void unbind(InformationFragment target) {
    target.tvText = null;
  }
}
