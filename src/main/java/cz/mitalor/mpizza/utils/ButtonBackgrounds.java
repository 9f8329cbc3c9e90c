/*
 * Builds StateListDrawable backgrounds from plain ARGB colours and installs them on RobotoButton
 * instances. Each create method pairs a pressed-state drawable with a default entry for all other
 * states; each set method builds one of these and applies it with setBackground from API 16 or
 * setBackgroundDrawable below it. setButtonColor, setButtonColors and setLegacyButtonColor act
 * only below Lollipop, while setButtonColorsLegacy and setButtonBackground apply on every version.
 */
package cz.mitalor.mpizza.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import com.devspark.robototextview.widget.RobotoButton;

public class ButtonBackgrounds {

    public static Drawable createPressedDrawable(int color)
    {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set matches every
        // state, so the pressed entry has to be added before it or it would never be reached.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, colorDrawable);
        // A null drawable for all other states leaves the button with no background except while
        // pressed.
        stateListDrawable.addState(new int[]{}, null);
        return stateListDrawable;
    }

    public static Drawable createStateDrawable(int normalColor, int pressedColor)
    {
        ColorDrawable normalDrawable = new ColorDrawable(normalColor);
        ColorDrawable pressedDrawable = new ColorDrawable(pressedColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    public static Drawable createDimmedPressedDrawable(int color)
    {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        ColorDrawable dimmedDrawable = new ColorDrawable(color);
        // Alpha 200 of 255 draws the pressed state at about 78% opacity over whatever lies behind
        // the button.
        dimmedDrawable.setAlpha(200);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, dimmedDrawable);
        stateListDrawable.addState(new int[]{}, colorDrawable);
        return stateListDrawable;
    }

    public static void setButtonColor(RobotoButton button, int color)
    {
        // On Lollipop and later nothing is changed, so the button keeps its theme background.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            Drawable bg = createPressedDrawable(color);
            // setBackground exists only from API 16; earlier versions need the older
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                button.setBackground(bg);
            }
            else
            {
                button.setBackgroundDrawable(bg);
            }
        }
    }

    public static void setButtonColors(RobotoButton button, int normalColor, int pressedColor)
    {
        setLegacyButtonColors(false, button, normalColor, pressedColor);
    }

    public static void setButtonColorsLegacy(RobotoButton button, int normalColor, int pressedColor)
    {
        setLegacyButtonColors(true, button, normalColor, pressedColor);
    }

    private static void setLegacyButtonColors(boolean override, RobotoButton button, int normalColor, int pressedColor)
    {
        // override true skips the version check, which is how setButtonColorsLegacy applies the
        // colours on every version.
        if(override || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            Drawable bg = createStateDrawable(normalColor, pressedColor);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                button.setBackground(bg);
            }
            else
            {
                button.setBackgroundDrawable(bg);
            }
        }
    }

    private static void setLegacyButtonColor(RobotoButton button, int color)
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            Drawable bg = createDimmedPressedDrawable(color);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                button.setBackground(bg);
            }
            else
            {
                button.setBackgroundDrawable(bg);
            }
        }
    }

    /**
     * Unlike the other setters this one has no Lollipop check and always installs the dimmed-press
     * background.
     */
    public static void setButtonBackground(RobotoButton button, int color)
    {
        Drawable bg = createDimmedPressedDrawable(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(bg);
        } else {
            button.setBackgroundDrawable(bg);
        }
    }

}
