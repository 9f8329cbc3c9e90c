/*
 * Connects the six views of the venue header content to MealsAdapter$MainContentViewHolder: the
 * name text, the two info containers, the content wrapper, the more-info button and the
 * transparent space. bind resolves each id in turn, and unbind nulls every field so the holder
 * drops its view references.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class MealsAdapter$MainContentViewHolder$$ViewBinder<T extends MealsAdapter$MainContentViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to exist in the layout; a missing view makes bind fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_venue_info, "field 'llVenueInfo'");
    target.llVenueInfo = finder.castView(view, R.id.ll_venue_info, "field 'llVenueInfo'");
    view = finder.findRequiredView(source, R.id.ll_venue_info_more, "field 'llVenueInfoMore'");
    target.llVenueInfoMore = finder.castView(view, R.id.ll_venue_info_more, "field 'llVenueInfoMore'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.b_more_info, "field 'bMoreInfo'");
    target.bMoreInfo = finder.castView(view, R.id.b_more_info, "field 'bMoreInfo'");
    // The space is stored as a plain View, so it needs no cast, unlike the typed fields above.
    view = finder.findRequiredView(source, R.id.space_list_item_main_header, "field 'spaceTransparent'");
    target.spaceTransparent = view;
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.llVenueInfo = null;
    target.llVenueInfoMore = null;
    target.llContent = null;
    target.bMoreInfo = null;
    target.spaceTransparent = null;
  }
}
