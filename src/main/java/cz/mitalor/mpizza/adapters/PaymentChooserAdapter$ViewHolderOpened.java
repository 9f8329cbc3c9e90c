/*
 * Holds the text view of one row in the open payment list; the constructor binds it, after which
 * bindText sets the shown method name.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class PaymentChooserAdapter$ViewHolderOpened {
  final PaymentChooserAdapter adapter;

  @Bind(R.id.tv_spinner_cart_choose_payment_text)
  RobotoTextView tvText;

  PaymentChooserAdapter$ViewHolderOpened(PaymentChooserAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }

  void bindText(String text) {
    tvText.setText(text);
  }
}
