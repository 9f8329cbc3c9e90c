/*
 * Holds the caption view of a category header row, bound from the inflated header layout when the
 * holder is built.
 */
package cz.mitalor.mpizza.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class Ingredients2Adapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_ingredients_category_name)
  public   RobotoTextView tvCaption;

    public Ingredients2Adapter$ViewHolder(final View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
