/*
 * ButterKnife binder for the closed-venue screen. bind finds the required text view and close
 * button by id and casts them into the fragment's fields, and unbind clears both fields to null.
 */
package cz.mitalor.mpizza.fragments;

import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class VenueClosedFragment$$ViewBinder implements ButterKnife.ViewBinder<VenueClosedFragment> {
    @Override
    public void bind(ButterKnife.Finder finder, VenueClosedFragment fragment, Object source) {
        fragment.tvText = finder.castView(finder.findRequiredView(source,
                R.id.tv_fragment_closed_in_center, "field 'tvText'"), R.id.tv_fragment_closed_in_center,
                "field 'tvText'");
        // A layout without b_close, or with a view there that is not a RobotoButton, makes bind
        // throw an error naming btnClose.
        fragment.btnClose = finder.castView(finder.findRequiredView(source, R.id.b_close,
                "field 'btnClose'"), R.id.b_close, "field 'btnClose'");
    }

    @Override
    public void unbind(VenueClosedFragment fragment) {
        fragment.tvText = null;
        fragment.btnClose = null;
    }
}
