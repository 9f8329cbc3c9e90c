/*
 * Relies on View calling setPressed on each press and release. The override keeps the normal
 * pressed state and also sets the alpha of the whole view, image and background together.
 */
package cz.mitalor.mpizza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A round image button that answers a press by dimming itself, since its coloured background
 * (set by the screen) has no pressed state of its own.
 */
public class ResponsibleImageButton extends ImageButton {

    private static final float PRESSED_ALPHA = 0.6f;

    public ResponsibleImageButton(Context context) {
        super(context);
    }

    public ResponsibleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResponsibleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Opacity is 60% while pressed. Release sets it to 1, so any alpha set elsewhere is lost
        // after a press.
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
