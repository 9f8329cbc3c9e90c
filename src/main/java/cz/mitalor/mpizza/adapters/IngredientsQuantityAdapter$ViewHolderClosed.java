/*
 * Holds the text view of the collapsed quantity spinner view. The constructor binds it with
 * ButterKnife from the inflated view, and showText replaces its text when the adapter refills the
 * view.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class IngredientsQuantityAdapter$ViewHolderClosed {

        @Bind(R.id.tv_spinner_ingredients_item_quantity)
        RobotoTextView tvText;

        final IngredientsQuantityAdapter adapter;


        IngredientsQuantityAdapter$ViewHolderClosed(IngredientsQuantityAdapter adapter, View convertView) {
            this.adapter = adapter;
            ButterKnife.bind(this, convertView);
        }


        void showText(String text) {
            tvText.setText(text);
        }

    }
