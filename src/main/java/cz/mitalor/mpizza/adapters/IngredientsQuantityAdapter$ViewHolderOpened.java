/*
 * Holds the text view of one drop-down entry of the quantity spinner. The constructor binds it
 * with ButterKnife, and the adapter keeps the holder in the view's tag so showText can refill the
 * entry on reuse.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class IngredientsQuantityAdapter$ViewHolderOpened {

        @Bind(R.id.tv_spinner_cart_choose_payment_text)
        RobotoTextView tvText;

        final IngredientsQuantityAdapter adapter;


        IngredientsQuantityAdapter$ViewHolderOpened(IngredientsQuantityAdapter adapter, View convertView) {
            this.adapter = adapter;
            ButterKnife.bind(this, convertView);
        }


        void showText(String text) {
            tvText.setText(text);
        }

    }
