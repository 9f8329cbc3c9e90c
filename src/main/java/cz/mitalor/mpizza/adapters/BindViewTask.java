/*
 * Runs ingredient view building off the UI thread by passing a view holder, a CategoryGroup and an
 * Integer position to the adapter's addIngredientViews and returning the View it builds.
 */
package cz.mitalor.mpizza.adapters;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import cz.mitalor.mpizza.utils.CategoryGroup;

class BindViewTask extends AsyncTask {
    final IngredientsAdapter adapter;

    BindViewTask(IngredientsAdapter adapter) {
        this.adapter = adapter;
    }

    protected View doInBackground(Object... params) {
        // Worker threads are reused, so a looper is prepared only once per thread
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        // The three parameters are cast by index, so callers must pass holder, group and position
        // in exactly this order and type, or a ClassCastException follows.
        IngredientsAdapter$ViewHolder holder = (IngredientsAdapter$ViewHolder) params[0];
        CategoryGroup group = (CategoryGroup) params[1];
        Integer position = (Integer) params[2];

        return adapter.addIngredientViews(holder, group, position);
    }
}
