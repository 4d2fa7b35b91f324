/*
 * Immutable wrapper around one Bitmap; getBitmap returns that same object, not a copy.
 */
package app.model2;

import android.graphics.Bitmap;

/** A window's thumbnail in the window switcher. */
public class BitmapEntry {
    private final Bitmap bitmap;

    public BitmapEntry(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
