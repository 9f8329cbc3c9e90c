/*
 * Every method starts from getDrawable, so each result has its own state. getTintedDrawable sets a
 * colour filter on that drawable. The bitmap methods draw the tinted drawable into a new ARGB_8888
 * bitmap, so their colour is held in the pixels, not in a filter. isDarkColor and isLightColor
 * share one threshold, so each colour is exactly one of the two.
 */
package cz.mitalor.mpizza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Loads drawables and recolours them with the scheme's colours. Every drawable returned is
 * mutated, so recolouring it never changes other users of the same resource.
 */
public class DrawableUtils {

    public static Drawable getDrawable(Context context, int resId) {
        // Drawables loaded from the same resource share one state; mutate gives this drawable its
        // own, so a filter set on it later stays on it.
        return ContextCompat.getDrawable(context, resId).mutate();
    }

    /**
     * Keeps the drawable's own class (a bitmap resource stays a BitmapDrawable) and paints its
     * opaque pixels in the colour.
     */
    public static Drawable getTintedDrawable(Context context, int resId, int color) {
        Drawable drawable = getDrawable(context, resId);
        // SRC_ATOP keeps each pixel's alpha and replaces its colour, so transparent areas stay
        // transparent.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    public static Drawable getColoredDrawable(Context context, int resId, int color) {
        return new BitmapDrawable(context.getResources(), getColoredBitmap(context, resId, color));
    }

    /**
     * Draws the uncoloured layer first and the coloured drawable over it, into one bitmap.
     */
    public static Drawable getColoredLayeredDrawable(Context context, int resId, int layerResId, int color) {
        Drawable layer = getDrawable(context, layerResId);
        Drawable drawable = getTintedDrawable(context, resId, color);
        // The bitmap takes the larger of the two sizes in each direction, at least 1 px, and both
        // drawables are stretched to it. A 48x48 layer with a 24x24 icon gives a 48x48 bitmap with
        // the icon drawn at 48x48.
        int width = Math.max(1, Math.max(layer.getIntrinsicWidth(), drawable.getIntrinsicWidth()));
        int height = Math.max(1, Math.max(layer.getIntrinsicHeight(), drawable.getIntrinsicHeight()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layer.setBounds(0, 0, width, height);
        layer.draw(canvas);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A drawable without an intrinsic size (a plain colour or shape) is drawn 1 px large.
     */
    public static Bitmap getColoredBitmap(Context context, int resId, int color) {
        Drawable drawable = getTintedDrawable(context, resId, color);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Judged by perceived brightness, which weighs green most and blue least; alpha is ignored.
     */
    public static boolean isDarkColor(int color) {
        // Pure red (255, 0, 0) gives 76.2 and is dark; pure green gives 149.7 and is light.
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness < 128;
    }

    public static boolean isLightColor(int color) {
        return !isDarkColor(color);
    }
}
