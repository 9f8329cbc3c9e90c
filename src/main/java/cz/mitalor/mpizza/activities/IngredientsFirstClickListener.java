package cz.mitalor.mpizza.activities;

import android.view.View;

/**
 * Click handler that submits the chosen ingredients.
 */
class IngredientsFirstClickListener implements View.OnClickListener {

    final IngredientsActivity activity;

    IngredientsFirstClickListener(IngredientsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitIngredients();
    }

}
