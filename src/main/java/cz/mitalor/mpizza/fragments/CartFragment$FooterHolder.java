/*
 * Holds the views of the order form that sits below the cart list, and updates the two parts of it
 * that depend on data. One is the total price, shown both in its label and on the submit button.
 * The other is the list of payment methods in the spinner. CartFragment creates the holder with
 * the inflated footer, then reads and writes its fields directly for styling, validation and
 * saving.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.adapters.PaymentChooserAdapter;
import cz.mitalor.mpizza.utils.PriceFormatter;
import cz.mitalor.mpizza.views.RobotoEditTextWithErrorIcon;

import java.math.BigDecimal;
import java.util.List;

public class CartFragment$FooterHolder {

        @Bind(R.id.tv_cart_footer_total_price_caption)
        RobotoTextView totalPriceCaption;
        @Bind(R.id.tv_cart_footer_total_price)
        RobotoTextView totalPrice;
        @Bind(R.id.tv_cart_footer_payment_method_caption)
        RobotoTextView paymentMethodCaption;
        @Bind(R.id.s_paymentchooser)
        Spinner paymentChooser;
        @Bind(R.id.et_cart_footer_street)
        RobotoEditTextWithErrorIcon etStreet;
        @Bind(R.id.et_cart_footer_city)
        RobotoEditTextWithErrorIcon etCity;
        @Bind(R.id.et_cart_footer_firstname)
        RobotoEditTextWithErrorIcon etFirstName;
        @Bind(R.id.et_cart_footer_lastname)
        RobotoEditTextWithErrorIcon etLastName;
        @Bind(R.id.et_cart_footer_phone)
        RobotoEditTextWithErrorIcon etPhone;
        @Bind(R.id.et_cart_footer_email)
        RobotoEditTextWithErrorIcon etEmail;
        @Bind(R.id.et_cart_footer_additional_field)
        RobotoEditTextWithErrorIcon etAdditional;
        @Bind(R.id.ib_cart_footer_getaddress)
        ImageButton bGetLocation;
        @Bind(R.id.tv_cart_footer_delivery_address_caption)
        RobotoTextView deliveryAddressCaption;
        @Bind(R.id.b_cart_footer_submit)
        RobotoButton bSubmit;
        /**
         * Null until setPaymentMethods runs. CartFragment reads its count to select the last entry
         * when it restores a saved payment preference.
         */
        PaymentChooserAdapter paymentAdapter;

        View rootView;
        boolean submitEnabled;
        final CartFragment fragment;

        CartFragment$FooterHolder(CartFragment fragment, View view) {
            this.fragment = fragment;
            paymentAdapter = null;
            submitEnabled = true;

            // Binding must come before the setErrorClearing calls, which use the bound fields.
            ButterKnife.bind(this, view);
            rootView = view;

            // Street and city are the two fields whose error icon CartFragment.updateAddressErrors
            // both sets and clears as the address changes.
            etStreet.setErrorClearing(false);
            etCity.setErrorClearing(false);
        }

        //region (Total price)
        public void setTotalPrice(BigDecimal price) {
            // Skipped while the fragment has no activity, because both the price formatting and
            // the button label need one.
            if (fragment.getActivity() != null) {

                totalPrice.setText(PriceFormatter.formatLabeledPrice(fragment.getActivity(), price.doubleValue()));
                // The button shows the submit label and the formatted total, padded with SPACER on
                // both sides. It reads totalPrice's text only after setting it, so the two always
                // match.
                bSubmit.setText(CartFragment.SPACER + fragment.getActivity().getString(R.string.label_cart_footer_button_submit) + " " + totalPrice.getText() + CartFragment.SPACER);

            }
        }
        //endregion

        public void setPaymentMethods(List<String> methods) {
            // The order of methods fixes the spinner positions. CartFragment compares the selected
            // position with its onlinePaymentIndex.
            paymentAdapter = new PaymentChooserAdapter(methods, fragment.getActivity());
            paymentChooser.setAdapter(paymentAdapter);
        }

    }
