/*
 * Contract for drawing a bitmap onto a canvas with a given paint, plus a setter for the target
 * bounds.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface BitmapPainter {

	void paint(final Canvas canvas, final Paint paint, final Bitmap bitmap);

	void setBounds(final Rect bounds);
}
