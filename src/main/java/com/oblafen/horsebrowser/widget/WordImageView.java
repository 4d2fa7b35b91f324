/*
 * Draws the view's contentDescription as a small grey centred label under the image that the
 * superclass draws. The constructor halves the top padding and uses half the bottom padding as a
 * gap. It then rebuilds the bottom padding to fit one text line plus gaps, which pushes the image
 * up. onDraw places the text inside that reserved band.
 */
package com.oblafen.horsebrowser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button that shows its word (its contentDescription) under its image, as the menu's
 * items show theirs; the image moves up to make room.
 */
public class WordImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gap;

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setColor(0xFF333333);
        gap = getPaddingBottom() / 2;
        // With bottom padding 20 and a text height of 14, gap is 10 and the new bottom padding is
        // 10 + 14 + 5 = 29. That leaves 5 px between the image and the label.
        setPadding(getPaddingLeft(), getPaddingTop() / 2, getPaddingRight(),
                gap + (int) (paint.descent() - paint.ascent()) + gap / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            // The baseline sits one descent above height minus gap, so the text's bottom edge
            // lands gap pixels above the view's bottom edge.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
                    getHeight() - gap - paint.descent(), paint);
        }
    }
}
