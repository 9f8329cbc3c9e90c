/*
 * Holds one ingredients category row: its caption, the linear layout that receives ingredient
 * rows, and lists of the radio buttons and check boxes that the adapter's row builders register.
 * The lists are created before ButterKnife.bind fills the view fields, and the clear methods
 * uncheck every control registered so far.
 */
package cz.mitalor.mpizza.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;

import java.util.ArrayList;
import java.util.List;

public class IngredientsAdapter$ViewHolder extends RecyclerView.ViewHolder {


        /**
         * These are raw lists, and the clear methods cast every element, so radioButtons must hold
         * only RadioButton views and checkBoxes only CheckBox views.
         */
        List radioButtons;
        List checkBoxes;

        public IngredientsAdapter$ViewHolder(View itemView) {
            super(itemView);
            this.radioButtons = new ArrayList();
            this.checkBoxes = new ArrayList();
            ButterKnife.bind(this, itemView);
        }

        @Bind(R.id.tv_ingredients_category_name)
        public RobotoTextView tvCaption;
        @Bind(R.id.rg_ingredients_category_content)
        public LinearLayout llContent;


        public void clearRadioButtons() {
            for (Object obj : this.radioButtons) {
                RadioButton rb = (RadioButton) obj;
                rb.setChecked(false);
            }
        }

        public void clearCheckBoxes() {
            for (Object obj : this.checkBoxes) {
                CheckBox cb = (CheckBox) obj;
                cb.setChecked(false);
            }
        }
    }
