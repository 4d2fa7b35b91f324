package app.ui;

import android.graphics.Bitmap;

/**
 * Image view controls for alpha, bitmap, overlay, text, hint, labels and visibility.
 */
public interface ImageCallback {
    void setAlpha(int alpha);

    void setImage(Bitmap bitmap);

    void reset();

    void hideOverlay();

    void setText(String text);

    void setHint(String hint);

    void show();

    void setLabels(String first, String second);

    void hide();

    void refresh();
}
