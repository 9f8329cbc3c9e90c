/*
 * Fills the fourteen view fields of CartFragment$FooterHolder from the cart footer layout, and
 * clears them again. bind looks up each id in source with Finder.findRequiredView, which throws,
 * naming the quoted field, when the view is absent. castView then converts the found view to the
 * field's declared type. unbind sets the same fields to null in the same order. A field bound here
 * but left out of unbind would keep its view reachable after unbinding.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class CartFragment$FooterHolder$$ViewBinder<T extends cz.mitalor.mpizza.fragments.CartFragment$FooterHolder> implements ViewBinder<T> {
  /**
   * source is the footer view that ButterKnife.bind(this, view) passes from the holder's
   * constructor. The quoted field names appear only in failure messages.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cart_footer_total_price_caption, "field 'totalPriceCaption'");
    target.totalPriceCaption = finder.castView(view, R.id.tv_cart_footer_total_price_caption, "field 'totalPriceCaption'");
    view = finder.findRequiredView(source, R.id.tv_cart_footer_total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.tv_cart_footer_total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_cart_footer_payment_method_caption, "field 'paymentMethodCaption'");
    target.paymentMethodCaption = finder.castView(view, R.id.tv_cart_footer_payment_method_caption, "field 'paymentMethodCaption'");
    // castView expects a Spinner here, so the layout entry for this id must be a Spinner or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.s_paymentchooser, "field 'paymentChooser'");
    target.paymentChooser = finder.castView(view, R.id.s_paymentchooser, "field 'paymentChooser'");
    view = finder.findRequiredView(source, R.id.et_cart_footer_street, "field 'etStreet'");
    target.etStreet = finder.castView(view, R.id.et_cart_footer_street, "field 'etStreet'");
    view = finder.findRequiredView(source, R.id.et_cart_footer_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_cart_footer_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.et_cart_footer_firstname, "field 'etFirstName'");
    target.etFirstName = finder.castView(view, R.id.et_cart_footer_firstname, "field 'etFirstName'");
    view = finder.findRequiredView(source, R.id.et_cart_footer_lastname, "field 'etLastName'");
    target.etLastName = finder.castView(view, R.id.et_cart_footer_lastname, "field 'etLastName'");
    view = finder.findRequiredView(source, R.id.et_cart_footer_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_cart_footer_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_cart_footer_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_cart_footer_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_cart_footer_additional_field, "field 'etAdditional'");
    target.etAdditional = finder.castView(view, R.id.et_cart_footer_additional_field, "field 'etAdditional'");
    // The location button is cast to ImageButton to match the holder field. CartFragment later
    // sets its background, image and click listener.
    view = finder.findRequiredView(source, R.id.ib_cart_footer_getaddress, "field 'bGetLocation'");
    target.bGetLocation = finder.castView(view, R.id.ib_cart_footer_getaddress, "field 'bGetLocation'");
    view = finder.findRequiredView(source, R.id.tv_cart_footer_delivery_address_caption, "field 'deliveryAddressCaption'");
    target.deliveryAddressCaption = finder.castView(view, R.id.tv_cart_footer_delivery_address_caption, "field 'deliveryAddressCaption'");
    view = finder.findRequiredView(source, R.id.b_cart_footer_submit, "field 'bSubmit'");
    target.bSubmit = finder.castView(view, R.id.b_cart_footer_submit, "field 'bSubmit'");
  }

  /**
   * Releases every view reference set in bind. Reading any of these fields after unbind yields
   * null.
   */
  @Override public void unbind(T target) {
    target.totalPriceCaption = null;
    target.totalPrice = null;
    target.paymentMethodCaption = null;
    target.paymentChooser = null;
    target.etStreet = null;
    target.etCity = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etAdditional = null;
    target.bGetLocation = null;
    target.deliveryAddressCaption = null;
    target.bSubmit = null;
  }
}
