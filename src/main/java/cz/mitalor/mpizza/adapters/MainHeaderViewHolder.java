/*
 * Holder for a header row that keeps its MealsAdapter and has ButterKnife bind this object to the
 * row view at construction.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class MainHeaderViewHolder extends Object {
    final MealsAdapter adapter;


    public MainHeaderViewHolder(MealsAdapter adapter, View view) {
        this.adapter = adapter;
        // ButterKnife fills annotated fields on this object from the given view.
        ButterKnife.bind(this, view);
    }
}
