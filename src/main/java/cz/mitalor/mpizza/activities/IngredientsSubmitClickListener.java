/*
 * Forwards every click to submitIngredients of the IngredientsActivity given at construction and
 * holds nothing else, so one instance can serve any view.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

/**
 * Click handler that submits the chosen ingredients.
 */
class IngredientsSubmitClickListener implements View.OnClickListener {

    final IngredientsActivity activity;

    IngredientsSubmitClickListener(IngredientsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitIngredients();
    }

}
