package cz.mitalor.mpizza.helpers;

import android.content.Context;

import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Meal;

import java.util.ArrayList;
import java.util.List;

/**
 * The MenuSearch class is used for searching through menu and then updating UI with
 * filtered menu items.
 *
 */
public class MenuSearch {

    String query = "";
    /**
     * -1 marks the results as stale. 0 marks that all categories are shown. Otherwise it holds the
     * hash of the normalized query the results were built from.
     */
    int queryHash = -1;
    boolean tooShort = false;

    // Whether a non-empty search query is set
    private boolean searching = false;

    // Contains current search results
    List<Category> results = new ArrayList<>();

    /**
     * Get all categories and meals according to current search query
     * @return All matching categories and meals
     */
    public List<Category> getResults(Context context) {
        if (tooShort) {
            return new ArrayList<>();
        }

        // Filters only when the query changed since the last filtering. The stored query is
        // normalized, so its hash matches afterwards.
        if (queryHash != query.hashCode()) {
            filterResults(context);
        }
        return results;
    }

    // Filter results so that we have correct categories and meals
    private void filterResults(Context context) {

        // Check if the search expression is long enough
        if (!isLongEnough(query)) {

            // Show all categories on first click
            if (queryHash != 0) {
                showAllCategories(context);
            }

        } else {
            // The query is replaced by its normalized form, so later hash checks compare against
            // that form.
            searching = true;
            query = normalize(query.toLowerCase());
            queryHash = query.hashCode();
            String[] queryParts = query.trim().split("\\s+");
            List<Category> categories = MenuLookup.getVisibleCategories(context);

            List<Category> foundCategories = new ArrayList<>();
            for (Category category : categories) {
                boolean categoryMatched = false;

                // Filter out categories by name
                for (String queryPart : queryParts) {
                    String categoryName = normalize(category.getName().toLowerCase());
                    if (categoryName.contains(queryPart)) {
                        foundCategories.add(category);
                        categoryMatched = true;
                        break;
                    }
                }

                // Loop through meals if category did not match
                if (!categoryMatched) {
                    List<Meal> foundMeals = new ArrayList<>();
                    for (Meal meal : category.getMeals()) {
                        for (String queryPart : queryParts) {
                            String mealName = normalize(meal.getName().toLowerCase());
                            String mealIngredients = normalize(meal.getIngredients().toLowerCase());
                            // A meal matches when any query word occurs in its name or in its
                            // ingredients.
                            if (mealName.contains(queryPart) || mealIngredients.contains(queryPart)) {
                                foundMeals.add(meal);
                                break;
                            }
                        }
                    }

                    // If some meals found, instantiate category clone and use meals
                    if (foundMeals.size() != 0) {
                        // Uses a copy, so the menu's own category keeps its full meal list.
                        Category clonedCategory = category.cloneWithoutMeals();
                        clonedCategory.setMeals(foundMeals);
                        foundCategories.add(clonedCategory);
                    }
                }
            }

            results = foundCategories;
        }
    }

    private void showAllCategories(Context context) {
        queryHash = 0;
        searching = false;
        results = MenuLookup.getVisibleCategories(context);
    }

    public void setQuery(String query) {
        if (isLongEnough(query))
            setTooShort(false);
        else
            setTooShort(true);

        this.query = query;

        // An empty query is neither too short nor searching. getResults then shows all categories.
        if (query.isEmpty()) {
            this.searching = false;
            setTooShort(false);
        } else {
            this.searching = true;
        }

        // Forces a refilter on the next getResults call.
        resetHash();
    }

    private boolean isLongEnough(String q) {
        // Queries shorter than 3 characters, ignoring surrounding whitespace, are not searched.
        return q.trim().length() >= 3;
    }

    private void setTooShort(boolean tooShort) {
        this.tooShort = tooShort;
    }

    private String normalize(String s) {
        // Lowercased text has the listed accented letters replaced pairwise by their base letters,
        // so that both strings must be the same length.
        return replaceChars(s, "áčďéěíľňóřšťúůýž", "acdeeilnorstuuyz");
    }

    private String replaceChars(String s, String src, String dst) {
        for (int i = 0; i < src.length(); i++) {
            s = s.replace(src.charAt(i), dst.charAt(i));
        }
        return s;
    }

    public void resetHash() {
        this.queryHash = -1;
    }

    public boolean isSearching() {
        return searching;
    }

    public boolean isTooShort() {
        return tooShort;
    }

}
