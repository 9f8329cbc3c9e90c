/*
 * Holds the views of the collapsed payment spinner: the chosen method's text and the drop-down
 * arrow that PaymentChooserAdapter tints; both are bound in the constructor, so bindText works
 * right after construction.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class PaymentChooserAdapter$ViewHolderClosed {
  final PaymentChooserAdapter adapter;

  @Bind(R.id.tv_spinner_cart_choose_payment_text)
  RobotoTextView tvText;
  @Bind(R.id.iv_spinner_cart_choose_payment_dropdown)
  ImageView iv_dropDown;

  PaymentChooserAdapter$ViewHolderClosed(PaymentChooserAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }

  void bindText(String text) {
    tvText.setText(text);
  }
}
