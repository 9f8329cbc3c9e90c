/*
 * Checks ColorBlender.blendColors at both ends of its 0 to 255 weight and at one value in between.
 */
package cz.mitalor.mpizza.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorBlenderTest {

    @Test
    public void blendsByWeightAndKeepsEndsUnchanged() {
        int fore = Color.argb(10, 255, 0, 100);
        int back = Color.rgb(0, 200, 0);
        assertEquals(back, ColorBlender.blendColors(fore, back, 0));
        assertEquals(fore, ColorBlender.blendColors(fore, back, 255));
        // With weight 20 of 255, red is 255 × 20 / 255 = 20, green is 200 × 235 / 255 = 184.3,
        // giving 184, and blue is 100 × 20 / 255 = 7.8, giving 7. The channels are truncated
        // rather than rounded, and the result is opaque even though fore has alpha 10.
        int mixed = ColorBlender.blendColors(fore, back, 20);
        assertEquals(255, Color.alpha(mixed));
        assertEquals(20, Color.red(mixed));
        assertEquals(184, Color.green(mixed));
        assertEquals(7, Color.blue(mixed));
    }
}
