/*
 * Mixes two colours channel by channel by a 0 to 255 weight, returning an opaque result.
 */
package cz.mitalor.mpizza.utils;

import android.graphics.Color;

public class ColorBlender {

    public static int blendColors(int foreColor, int bgColor, int alpha)
    {
        int result = bgColor;
        // An alpha of 0 or below returns bgColor unchanged and 255 or above returns foreColor
        // unchanged, including its own alpha byte; only values in between are mixed.
        if(alpha > 0)
        {
            if(alpha >= 255)
            {
                result = foreColor;
            }
            else
            {
                double blend = alpha / 255.0f;

                int red = Color.red(foreColor);
                int grn = Color.green(foreColor);
                int blu = Color.blue(foreColor);

                int bgRed = Color.red(bgColor);
                int bgGrn = Color.green(bgColor);
                int bgBlu = Color.blue(bgColor);

                // Linear mix truncated toward zero: with alpha 51 the weight is 0.2, so a fore
                // channel of 200 over a background channel of 100 gives 200*0.2 + 100*0.8 = 120.
                // The inputs' own alpha bytes play no part.
                red = (int)(red * blend + bgRed * (1.0 - blend));
                if(red < 0) {
                    red = 0;
                } else if (red > 255) {
                    red = 255;
                }

                grn = (int)(grn * blend + bgGrn * (1.0 - blend));
                if(grn < 0) {
                    grn = 0;
                } else if (grn > 255) {
                    grn = 255;
                }

                blu = (int)(blu * blend + bgBlu * (1.0 - blend));
                if(blu < 0) {
                    blu = 0;
                } else if (blu > 255) {
                    blu = 255;
                }

                result = Color.argb(255, red, grn, blu);
            }
        }

        return result;
    }

}
