package cz.mitalor.mpizza.adapters;

import java.util.HashSet;
import java.util.Set;

class IngredientSelectionState {
    final Ingredients2Adapter adapter;


    Set selectedIds;

    Set pendingIds;

    /**
     * Both id sets start empty and are unordered HashSets.
     */
    IngredientSelectionState(Ingredients2Adapter adapter) {
        this.adapter = adapter;
        selectedIds =  new HashSet();
        pendingIds =  new HashSet();
    }
}
