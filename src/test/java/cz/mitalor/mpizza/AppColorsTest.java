package cz.mitalor.mpizza;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.PizzeriaFull;

@RunWith(RobolectricTestRunner.class)
public class AppColorsTest {

    private static PizzeriaFull venue(String main, String mainContrast, String active) {
        return new Gson().fromJson("{\"langs\":[],\"lc\":{\"native\":\"cz\",\"av_langs\":[\"cz\"]},\"scheme\":{\"main\":\""
                + main + "\",\"main_contrast\":\"" + mainContrast + "\",\"active\":\"" + active + "\"}}", PizzeriaFull.class);
    }

    @Test
    public void venueSchemeReachesAppColoursAndAChangeOfVenueReplacesThem() throws Exception {
        Host.reset();
        Context context = RuntimeEnvironment.getApplication();
        PizzeriaHelper.savePizzeriaFull(context, venue("#204060", "#fafafa", "#c01010"));
        assertEquals(Color.parseColor("#204060"), App.getComponent().getPrimaryColor());
        assertEquals(Color.parseColor("#fafafa"), App.getComponent().getTextColor());
        assertEquals(Color.parseColor("#c01010"), App.getColorScheme().getAccentColor());

        PizzeriaHelper.savePizzeriaFull(context, venue("#f0e040", "#101010", "#2030a0"));
        assertEquals(Color.parseColor("#f0e040"), App.getComponent().getPrimaryColor());
        assertEquals(Color.parseColor("#101010"), App.getColorScheme().getTextColor());
    }
}
