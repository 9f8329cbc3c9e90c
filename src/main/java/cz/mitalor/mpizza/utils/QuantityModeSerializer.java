/*
 * Gson serializer writing any enum as its ordinal, matching QuantityModeDeserializer; reordering
 * QuantityMode constants therefore changes the numbers on both sides.
 */
package cz.mitalor.mpizza.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class QuantityModeSerializer implements JsonSerializer<Enum>
{

    private static final JsonParser parser = new JsonParser();

    // Writes the enum as its ordinal number
    @Override
    public JsonElement serialize(Enum src, Type typeOfSrc, JsonSerializationContext context)
    {
        // The ordinal's decimal text is parsed back into a JSON number element.
        return parser.parse(Integer.valueOf(src.ordinal()).toString());
    }
}
