/*
 * Connects the single text view of an open language-spinner entry to
 * ChangeLanguageAdapter.ViewHolderOpened by id, failing if the layout lacks it; unbind clears the
 * field again.
 */
package cz.mitalor.mpizza.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class ChangeLanguageAdapter$ViewHolderOpened$$ViewBinder implements ViewBinder<ChangeLanguageAdapter.ViewHolderOpened> {
	@Override public void bind(Finder finder, ChangeLanguageAdapter.ViewHolderOpened target, Object source) {
      target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_spinner_change_language_open, "field 'tvText'"), R.id.tv_spinner_change_language_open, "field 'tvText'");
  }

  @Override public void unbind(ChangeLanguageAdapter.ViewHolderOpened target) {
      target.tvText = null;
  }
}
