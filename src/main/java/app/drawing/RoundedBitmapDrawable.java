/*
 * Draws a bitmap stretched into a rectangle, either plainly or clipped to rounded corners through
 * a cached BitmapShader. setBounds and setRadius store the geometry and drop the cached shader, so
 * the next paint rebuilds it.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;

public class RoundedBitmapDrawable implements BitmapPainter {

	public final RectF bounds;

	public float radius;

	public Shader shader;

	public RoundedBitmapDrawable(final @FloatRange(from = 0.0) float radius) {
		bounds = new RectF();

		setRadius(radius);
	}

	@FloatRange(from = 0.0)
	public float getRadius() {
		return radius;
	}

	@Override
	public void paint(final Canvas canvas, final Paint paint, final Bitmap bitmap) {
		// A zero radius skips the shader and draws the whole bitmap scaled to fill the bounds.
		if (radius == 0f) {
			canvas.drawBitmap(bitmap, null, bounds, paint);
			return;
		}
		if (shader == null) {
			// Built lazily on the first rounded paint and reused until setBounds or setRadius
			// clears it.
			shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			final Matrix mat = new Matrix();
			mat.setTranslate(bounds.left, bounds.top);
			// Scaling runs before the translation, e.g. a 100x50 bitmap in 200x100 bounds scales
			// by 2 on both axes, then shifts to the bounds' top-left corner.
			mat.preScale(
					bounds.width() / bitmap.getWidth(),
					bounds.height() / bitmap.getHeight()
			);
			shader.setLocalMatrix(mat);
		}
		paint.setShader(shader);
		canvas.drawRoundRect(bounds, radius, radius, paint);
	}

	@Override
	public void setBounds(final Rect bounds) {
		this.bounds.set(bounds);
		shader = null;
	}

	public void setRadius(final @FloatRange(from = 0.0) float radius) {
		// Negative radii clamp to zero, and an unchanged value keeps the cached shader.
		final float res = Math.max(0f, radius);
		if (res == this.radius) {
			return;
		}
		this.radius = res;
		shader = null;
	}
}
