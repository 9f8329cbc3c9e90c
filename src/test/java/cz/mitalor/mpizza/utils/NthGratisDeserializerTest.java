/*
 * Checks that NthGratisDeserializer reads the venue config's nTaZdarma2 value. An object with n,
 * kat and pr becomes an NthGratis offer, and false, an empty array or zero each become null.
 */
package cz.mitalor.mpizza.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.mitalor.mpizza.models.AppConfig;
import cz.mitalor.mpizza.models.NthGratis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NthGratisDeserializerTest {

    // Registered as GsonFactory registers it.
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(NthGratis.class, new NthGratisDeserializer()).create();

    @Test
    public void readsTheOfferFromTheVenueConfig() {
        // n becomes getN, kat the categories and pr the price range, with both arrays kept in
        // their order.
        NthGratis offer = gson.fromJson("{\"nTaZdarma2\":{\"n\":3,\"kat\":[4,5],\"pr\":[100,0]}}",
                AppConfig.class).getNthGratis();
        assertEquals(3, offer.getN());
        assertArrayEquals(new int[]{4, 5}, offer.getCategories());
        assertArrayEquals(new int[]{100, 0}, offer.getPriceRange());
    }

    @Test
    public void aVenueWithoutOfferHasNone() {
        // A non-object value gives null rather than a parse error, so a venue without the offer
        // may send any of these three forms.
        assertNull(gson.fromJson("{\"nTaZdarma2\":false}", AppConfig.class).getNthGratis());
        assertNull(gson.fromJson("{\"nTaZdarma2\":[]}", AppConfig.class).getNthGratis());
        assertNull(gson.fromJson("{\"nTaZdarma2\":0}", AppConfig.class).getNthGratis());
    }
}
