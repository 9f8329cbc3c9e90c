/*
 * Holds one last-order row's views, fills them from a LastOrderRecord and colours them from the
 * app theme; the adapter calls applyRowStyle and bindRecord on every getView.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.dbmodels.LastOrderRecord;

import java.text.SimpleDateFormat;

public class LastOrdersAdapter$ViewHolder {
  final LastOrdersAdapter adapter;

  View itemView;
  @Bind(R.id.tv_list_item_last_orders_date) RobotoTextView tvDate;
  @Bind(R.id.tv_list_item_last_orders_items) RobotoTextView tvItems;
  @Bind(R.id.tv_list_item_last_orders_items_caption) RobotoTextView tvItemsCaption;
  @Bind(R.id.ib_list_item_last_orders_buyagain) ImageButton ibBuyAgain;

  LastOrdersAdapter$ViewHolder(LastOrdersAdapter adapter, View view) {
    this.adapter = adapter;
    this.itemView = view;
    // Binding must run here, before applyRowStyle or bindRecord touch the annotated fields, which
    // stay null until then.
    ButterKnife.bind(this, view);
  }

  void bindRecord(LastOrderRecord record) {
    tvItems.setText(record.getName());

    SimpleDateFormat f = new SimpleDateFormat();
    // A new formatter is made per call, and the pattern is read in the default locale's localized
    // form.
    f.applyLocalizedPattern("EEEE dd. MM. yyyy");
    tvDate.setText(f.format(record.getTimestamp()));
  }

  void applyRowStyle(int position)
  {
    // Rows alternate backgrounds: odd positions such as 1 or 3 take the secondary colour, even
    // ones such as 0 or 2 the main one.
    if(position % 2 == 1) {
      itemView.setBackgroundColor(App.getComponent().getSecondaryBackgroundColor());
    } else {
      itemView.setBackgroundColor(App.getComponent().getBackgroundColor());
    }
    tvDate.setTextColor(App.getComponent().getTextColor());
    tvItems.setTextColor(App.getComponent().getTextColor());
    tvItemsCaption.setTextColor(App.getComponent().getTextColor());
    ibBuyAgain.setImageDrawable(adapter.buyAgainIcon);
    ibBuyAgain.setBackgroundColor(App.getComponent().getButtonColor());
  }
}
