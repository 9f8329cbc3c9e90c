/*
 * Both methods take a Context and a file name, so an image saved under a name is loaded back under
 * the same name. Neither throws on a storage failure: saving logs it and gives up, and loading
 * returns null.
 */
package cz.mitalor.mpizza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the venue's downloaded images as PNG files in the app's private files, under the names
 * that PizzeriaHelper deletes when the venue changes.
 */
public class BitmapStorage {

    public static void saveBitmap(Context context, String fileName, Bitmap bitmap) {
        try {
            // MODE_PRIVATE replaces any file of the same name, so a new image overwrites the old
            // one.
            FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closing in finally releases the file even if compress throws.
                out.close();
            }
        } catch (IOException e) {
            Log.e(BitmapStorage.class.getSimpleName(), "Cannot save " + fileName, e);
        }
    }

    /**
     * Returns null when the image was never saved or cannot be read.
     */
    public static Bitmap loadBitmap(Context context, String fileName) {
        try {
            FileInputStream in = context.openFileInput(fileName);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            // A missing file is the normal never-saved case, so it is not logged.
            return null;
        } catch (IOException e) {
            Log.e(BitmapStorage.class.getSimpleName(), "Cannot read " + fileName, e);
            return null;
        }
    }
}
