/*
 * Gson deserializer that maps a JSON number to the QuantityMode constant at that index; a number
 * outside the constants' range throws ArrayIndexOutOfBoundsException.
 */
package cz.mitalor.mpizza.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import cz.mitalor.mpizza.models.Category.QuantityMode;

import java.lang.reflect.Type;

public class QuantityModeDeserializer implements JsonDeserializer<Enum>
{

    // The quantity mode is sent as its ordinal number
    @Override
    public Enum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        return QuantityMode.values()[json.getAsInt()];
    }

}
