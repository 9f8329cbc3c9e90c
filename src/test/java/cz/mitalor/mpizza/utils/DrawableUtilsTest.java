/*
 * Checks that DrawableUtils classifies colours as dark or light by how bright they look rather
 * than by their largest channel.
 */
package cz.mitalor.mpizza.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableUtilsTest {

    @Test
    public void judgesColoursByPerceivedBrightness() {
        // Pure blue is dark and pure green light, though both have one full channel.
        assertTrue(DrawableUtils.isDarkColor(Color.BLUE));
        assertFalse(DrawableUtils.isDarkColor(Color.GREEN));
        // Two mid-tones, one on each side: a medium green counts as light and a deep purple does
        // not.
        assertTrue(DrawableUtils.isLightColor(Color.parseColor("#68bb6c")));
        assertFalse(DrawableUtils.isLightColor(Color.parseColor("#51307a")));
    }
}
