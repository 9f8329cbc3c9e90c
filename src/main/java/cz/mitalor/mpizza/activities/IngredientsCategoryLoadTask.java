/*
 * Loads the additional ingredient categories for the activity's meal off the UI thread and wraps
 * each one in a CategoryGroup, keeping MenuLookup's order. On the UI thread the groups are handed
 * to the activity. An empty list submits the ingredients at once, so a meal with nothing to add
 * skips the picker.
 */
package cz.mitalor.mpizza.activities;

import android.os.AsyncTask;

import cz.mitalor.mpizza.helpers.MenuLookup;
import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.utils.CategoryGroup;

import java.util.ArrayList;
import java.util.List;

class IngredientsCategoryLoadTask extends AsyncTask<Void, Void, ArrayList<CategoryGroup>> {

    final IngredientsActivity activity;

    IngredientsCategoryLoadTask(IngredientsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ArrayList<CategoryGroup> doInBackground(Void... params) {
        return loadCategories(params);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        reportProgress(values);
    }

    @Override
    protected void onPostExecute(ArrayList<CategoryGroup> result) {
        onCategoriesLoaded(result);
    }

    protected ArrayList<CategoryGroup> loadCategories(Void... voids) {
        List<Category> categories = MenuLookup.getMealAdditionalCategories(activity, activity.meal);
        // Pre-sized to the category count, since exactly one group is made per category.
        ArrayList<CategoryGroup> groups = new ArrayList<>(categories.size());
        for (Category category : categories) {
            groups.add(new CategoryGroup(category));
        }

        return groups;
    }

    /**
     * No progress is ever published, so this stays empty.
     */
    protected void reportProgress(Void... values) {
    }

    protected void onCategoriesLoaded(ArrayList<CategoryGroup> result) {
        activity.setIngredientGroups(result);
        // The groups are stored before this check, so the activity holds an empty list even when
        // it submits straight away.
        if (result.size() == 0) {
            activity.submitIngredients();
        } else {
            activity.applyStatusBarStyle();
        }
    }

}
