/*
 * errorIconShown records whether the right compound slot holds an icon that this class put there,
 * so setError(null, null) changes that slot only when needed. onTextChanged uses the same flag and
 * errorClearing to clear the icon on any change of text, including text set in code.
 */
package cz.mitalor.mpizza.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.devspark.robototextview.widget.RobotoEditText;

/**
 * An edit text that can mark an error with the icon alone. TextView drops the icon of an error
 * that has no message, so here setError(null, icon) shows the icon at the right end; setError(null,
 * null) removes it. Typing removes it too, unless error clearing is turned off for a field whose
 * error is managed by the screen.
 */
public class RobotoEditTextWithErrorIcon extends RobotoEditText {

    private boolean errorClearing = true;
    private boolean errorIconShown;

    public RobotoEditTextWithErrorIcon(Context context) {
        super(context);
    }

    public RobotoEditTextWithErrorIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoEditTextWithErrorIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setErrorClearing(boolean errorClearing) {
        this.errorClearing = errorClearing;
    }

    /**
     * The icon must have its bounds set, as for TextView.setError.
     */
    @Override
    public void setError(CharSequence error, Drawable icon) {
        super.setError(error, icon);
        // Errors with a message are left to TextView and skip this branch. So does setError(null,
        // null) when no icon is shown, which keeps any right drawable set elsewhere.
        if (error == null && (icon != null || errorIconShown)) {
            Drawable[] drawables = getCompoundDrawables();
            // Left, top and bottom stay. Clearing puts null in the right slot, not the drawable it
            // held before.
            setCompoundDrawables(drawables[0], drawables[1], icon, drawables[3]);
            errorIconShown = icon != null;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (errorClearing && errorIconShown) {
            setError(null, null);
        }
    }
}
