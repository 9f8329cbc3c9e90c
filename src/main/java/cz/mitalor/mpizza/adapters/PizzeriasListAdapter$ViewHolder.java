/*
 * Holds a pizzeria row's name and address views and fills them from a Pizzeria passed as a plain
 * Object, as getItem returns it.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.models.Pizzeria;

public class PizzeriasListAdapter$ViewHolder {
  final PizzeriasListAdapter adapter;
  @Bind(R.id.tv_name) TextView name;
  @Bind(R.id.tv_address) TextView address;

  public PizzeriasListAdapter$ViewHolder(PizzeriasListAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }

  public void bind(Object data) {
    if(data != null && data instanceof Pizzeria) {
      name.setText(((Pizzeria) data).getName());
    }
    // The address line joins street and city with a comma, e.g. address "Main 1" with city "Town"
    // shows "Main 1, Town".
    address.setText(((Pizzeria) data).getAddress() + ", " + ((Pizzeria) data).getCity());
  }
}
