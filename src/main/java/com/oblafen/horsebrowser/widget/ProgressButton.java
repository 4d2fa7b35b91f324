/*
 * Draws a horizontal pill-shaped progress bar. A rounded background fills the padded area. The
 * progress fill is built from a left semicircle and a middle rectangle; near the end it becomes a
 * full rounded bar with a background arc covering the unfilled right cap. layout caches the padded
 * edges and the radius (half the inner height) that onDraw uses, so drawing depends on layout
 * having run. max and progress come from XML attributes or setters; setProgress redraws, setMax
 * does not.
 */
package com.oblafen.horsebrowser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.oblafen.horsebrowser.R;

public class ProgressButton extends View {

    public long max = 100;
    public long progress = 0;
    public int backgroundColor = Color.parseColor("#f2f3f7");
    public int progressColor = Color.parseColor("#a1c4fd");

    public int top;
    public int right;
    public int bottom;
    public int left;

    public float radius;
    public RectF bounds;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressButton(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public ProgressButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ProgressButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final int measureWidth(int widthSpec) {
        return MeasureSpec.getSize(widthSpec);
    }//测量View宽度

    public final void initAttrs(Context context, AttributeSet attrs) {
        bounds = new RectF();
        // Each attribute is applied only when present, so the field defaults above stay otherwise.
        // The typed array must be recycled once reading is done.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        if (typedArray.hasValue(R.styleable.ProgressButton_max)) {
            max = typedArray.getInteger(R.styleable.ProgressButton_max, 100);
        }
        if (typedArray.hasValue(R.styleable.ProgressButton_progress)) {
            progress = typedArray.getInteger(R.styleable.ProgressButton_progress, 0);
        }
        if (typedArray.hasValue(R.styleable.ProgressButton_progressBg)) {
            backgroundColor = typedArray.getColor(R.styleable.ProgressButton_progressBg, backgroundColor);
        }
        if (typedArray.hasValue(R.styleable.ProgressButton_progressColor)) {
            progressColor = typedArray.getColor(R.styleable.ProgressButton_progressColor, progressColor);
        }
        typedArray.recycle();
    }//初始化属性

    public final int measureHeight(int heightSpec) {
        return MeasureSpec.getSize(heightSpec);
    }//测量View高度

    public final float getInnerHeight() {
        return bottom - top;
    }//获取总高度

    public void setProgress(int value) {
        progress = value;
        invalidate();
    }//设置进度

    public final float getProgressWidth() {
        // The progress-to-max fraction is scaled to the padded width. Example: progress 30, max
        // 100, a width of 200 and no padding give 60.
        return (float) ((progress / (max * 1.0))
                * (getWidth() - getPaddingLeft() - getPaddingRight()));
    }//计算已加载进度

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        left = getPaddingLeft();
        right = getWidth() - getPaddingRight();
        top = getPaddingTop();
        bottom = getHeight() - getPaddingBottom();
        // Half the inner height, so the caps are semicircles. Example: an inner height of 40 gives
        // a radius of 20.
        radius = (float) (getInnerHeight() / 2.0);
    }

    public final float getInnerWidth() {
        return right - left;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.top = top;
        bounds.bottom = bottom;
        bounds.left = left;
        bounds.right = right;
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(bounds, (float) (getInnerHeight() / 2.0), radius, paint);
        // bounds becomes a square of side 2 × radius at the left edge, holding the left cap.
        bounds.right = left + radius * 2;
        paint.setColor(progressColor);
        if (getProgressWidth() <= radius) {
            // Below the radius, the arc's sweep is degree × 180, centred on 180°, so the cap grows
            // evenly from the leftmost point. Example: radius 20 and a progress width of 10 give
            // degree 0.5, start 135 and sweep 90.
            float degree = getProgressWidth() / radius;
            canvas.drawArc(bounds, 180 - 90 * degree, degree * 180, false, paint);
        } else {
            canvas.drawArc(bounds, 90, 180, false, paint);
        }
        if (getProgressWidth() > radius && getProgressWidth() < right - radius) {
            bounds.left = left + radius;
            bounds.top = top;
            bounds.bottom = bottom;
            // The straight part runs from the end of the left cap out to the progress width.
            bounds.right = getProgressWidth();
            canvas.drawRect(bounds, paint);
        }
        // Near the end the whole bar is painted in the progress colour. The still-unfilled slice
        // of the right cap is then repainted in the background colour.
        if (getProgressWidth() >= right - radius) {
            bounds.left = left + radius;
            bounds.right = right - radius;
            canvas.drawRect(bounds, paint);
            bounds.top = top;
            bounds.bottom = bottom;
            bounds.left = left;
            bounds.right = right;
            paint.setColor(progressColor);
            canvas.drawRoundRect(bounds, radius, radius, paint);
            bounds.left = right - getInnerHeight();
            bounds.top = top;
            bounds.bottom = bottom;
            bounds.right = right;
            paint.setColor(backgroundColor);
            //最终进度百分比degree
            float degree = (1 - ((getInnerWidth() - getProgressWidth()) / radius));
            canvas.drawArc(bounds, -90f + (90f * degree), 180f - (180f * degree),
                    false, paint);
        }
    }//绘制内容

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used regardless of their mode, so wrap_content takes the full size
        // the parent offers.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }//自定义设置大小

    public void setMax(int max) {
        // No invalidate here, so a new max shows only on the next redraw, such as the one
        // setProgress triggers.
        this.max = max;
    }
}
