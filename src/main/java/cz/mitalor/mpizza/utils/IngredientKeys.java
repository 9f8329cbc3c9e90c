/*
 * Both public methods put id and amount pairs into a TreeMap and pass it to key. A list of chosen
 * Ingredients and a list of saved IngredientRecords therefore give equal keys exactly when they
 * hold the same ids with the same amounts.
 */
package cz.mitalor.mpizza.utils;

import cz.mitalor.mpizza.dbmodels.IngredientRecord;
import cz.mitalor.mpizza.models.Ingredient;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keys that tell whether two cart lines of a meal carry the same additions. The key lists each
 * ingredient id with its amount, ordered by id, so the order in which additions were chosen does
 * not matter. No additions (null or empty) give "".
 */
public class IngredientKeys {

    public static String ingredientKey(List<Ingredient> ingredients) {
        SortedMap<Integer, Integer> amounts = new TreeMap<Integer, Integer>();
        if (ingredients != null) {
            for (Ingredient ingredient : ingredients) {
                // A repeated id keeps the amount of its last occurrence.
                amounts.put(ingredient.getIngredientId(), ingredient.getAmount());
            }
        }
        return key(amounts);
    }

    public static String recordKey(List<IngredientRecord> records) {
        SortedMap<Integer, Integer> amounts = new TreeMap<Integer, Integer>();
        if (records != null) {
            for (IngredientRecord record : records) {
                amounts.put(record.getIngredientId(), record.getAmount());
            }
        }
        return key(amounts);
    }

    private static String key(SortedMap<Integer, Integer> amounts) {
        StringBuilder key = new StringBuilder();
        for (Map.Entry<Integer, Integer> entry : amounts.entrySet()) {
            // Ids 12 with amount 2 and 5 with amount 1 give "5x1;12x2;". An amount of 0 is still
            // written, so "5x0;" differs from the "" given by no additions.
            key.append(entry.getKey()).append('x').append(entry.getValue()).append(';');
        }
        return key.toString();
    }
}
