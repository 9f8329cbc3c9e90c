/*
 * Builds a new Gson instance on each call, with custom conversion for Category.QuantityMode in
 * both directions and a custom deserializer for NthGratis. All other types use Gson's default
 * mapping.
 */
package cz.mitalor.mpizza.helpers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.NthGratis;
import cz.mitalor.mpizza.utils.NthGratisDeserializer;
import cz.mitalor.mpizza.utils.QuantityModeDeserializer;
import cz.mitalor.mpizza.utils.QuantityModeSerializer;

public class GsonFactory {

    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Category.QuantityMode.class, new QuantityModeSerializer());
        gsonBuilder.registerTypeAdapter(Category.QuantityMode.class, new QuantityModeDeserializer());

        gsonBuilder.registerTypeAdapter(NthGratis.class, new NthGratisDeserializer());

        return gsonBuilder.create();
    }
}
