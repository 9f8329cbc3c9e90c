/*
 * Connects the two text views of a closed language-spinner row to a
 * ChangeLanguageAdapter.ViewHolderClosed. bind finds each required view by id and casts it to the
 * field's type, and it fails with the field name when either view is missing. unbind clears both
 * fields.
 */
package cz.mitalor.mpizza.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class ChangeLanguageAdapter$ViewHolderClosed$$ViewBinder implements ViewBinder<ChangeLanguageAdapter.ViewHolderClosed> {
	@Override public void bind(Finder finder, ChangeLanguageAdapter.ViewHolderClosed target, Object source) {
      target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_spinner_change_language_closed, "field 'tvText'"), R.id.tv_spinner_change_language_closed, "field 'tvText'");
      target.tvCaptionText = finder.castView(finder.findRequiredView(source, R.id.tv_spinner_change_language_closed_caption, "field 'tvCaptionText'"), R.id.tv_spinner_change_language_closed_caption, "field 'tvCaptionText'");
  }

  @Override public void unbind(ChangeLanguageAdapter.ViewHolderClosed target) {
      target.tvText = null;
      target.tvCaptionText = null;
  }
}
