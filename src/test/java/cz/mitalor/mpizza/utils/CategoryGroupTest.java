/*
 * Checks that a menu category read by Gson, with QuantityModeDeserializer registered for the
 * quantity mode, becomes a CategoryGroup. The group takes its mode from the numeric kvs code and
 * holds one Ingredient per meal, in menu order.
 */
package cz.mitalor.mpizza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Ingredient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryGroupTest {

    @Test
    public void groupTakesTheCodedModeAndOneIngredientPerMeal() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Category.QuantityMode.class, new QuantityModeDeserializer()).create();
        // kvs 2 must read as CHOOSE_ONE. kod arrives as a string but must become the integer id
        // 41. The meal with kv 1 is a yes/no ingredient, and the meal without kv is not.
        Category category = gson.fromJson("{\"kategorie\":\"Om\u00e1\u010dky\",\"kvs\":2,\"jidla\":["
                + "{\"kod\":\"41\",\"nazev\":\"Ke\u010dup\",\"cena\":15,\"kv\":1},"
                + "{\"kod\":\"42\",\"nazev\":\"S\u00fdr\",\"cena\":20}]}", Category.class);
        CategoryGroup group = new CategoryGroup(category);

        assertEquals(Category.QuantityMode.CHOOSE_ONE, group.getQuantityMode());
        assertEquals(2, group.getIngredients().size());
        Ingredient ketchup = group.getIngredients().get(0);
        assertEquals(41, ketchup.getIngredientId());
        assertEquals(15.0, ketchup.getPrice(), 0);
        assertTrue(ketchup.isYesNo());
        assertFalse(group.getIngredients().get(1).isYesNo());
    }
}
