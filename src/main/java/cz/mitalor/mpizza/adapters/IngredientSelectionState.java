package cz.mitalor.mpizza.adapters;

import java.util.HashSet;
import java.util.Set;

class IngredientSelectionState {
    final Ingredients2Adapter adapter;


    Set checkboxPositions;

    Set radioPositions;

    /**
     * Both position sets start empty and are unordered HashSets.
     */
    IngredientSelectionState(Ingredients2Adapter adapter) {
        this.adapter = adapter;
        checkboxPositions =  new HashSet();
        radioPositions =  new HashSet();
    }
}
