/*
 * Once this class is registered with Gson, Gson calls deserialize for every NthGratis value. It
 * checks the element's kind and passes objects to a separate Gson that maps the fields by default
 * rules.
 */
package cz.mitalor.mpizza.utils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import cz.mitalor.mpizza.models.NthGratis;

import java.lang.reflect.Type;

/**
 * The venue data sends the nth-gratis offer as an object, and something else (false, 0, an empty
 * array) when the venue has none. Only an object is read; anything else gives null, so the offer
 * is absent.
 */
public class NthGratisDeserializer implements JsonDeserializer<NthGratis> {

    // A plain Gson reads the fields, as this deserializer is not registered with it.
    private static final Gson plainGson = new Gson();

    @Override
    public NthGratis deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // JSON null arrives here as a JsonNull element, not an object, so it also gives null.
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        return plainGson.fromJson(json, NthGratis.class);
    }
}
