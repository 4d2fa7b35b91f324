/*
 * A ListView whose measured height is capped at maxHeight pixels. The value comes from the
 * maxHeight XML attribute when the view is inflated with attributes, or from setMaxHeight or
 * setMaxHeightDp at runtime. onMeasure then clips the height that the parent ListView chose, and a
 * value of zero or less turns the cap off.
 */
package com.elnoren.icondialog.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ListView;

import com.elnoren.icondialog.R;

/**
 * 带有最大高度设置的ListView
 */
public class MaxHeightListView extends ListView {

    /**
     * 最大高度
     */
    public int maxHeight = 0;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the constructors that take attributes read the XML value; the plain constructor
        // keeps the cap at 0, which means no limit.
        readAttributes(context, attrs);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightListView);
        try {
            maxHeight = a.getDimensionPixelSize(
                    R.styleable.MaxHeightListView_maxHeight, 0);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the dimension
            // throws.
            a.recycle();
        }
    }

    /**
     * 设置最大高度（dp）
     */
    public void setMaxHeightDp(Context context, int heightDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts dp to pixels with the screen density, e.g. 200 dp at a density of 2.0 gives 400
        // px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, metrics);
        setMaxHeight(px);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxHeight <= 0) {
            return;
        }
        int measuredHeight = getMeasuredHeight();
        // The cap only shrinks: a list measured at 600 px with maxHeight 400 is reported as 400
        // px, while a 300 px list stays 300 px.
        if (measuredHeight > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

    /**
     * 设置最大高度
     */
    public void setMaxHeight(int maxHeight) {
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            // A new value needs a fresh measure pass, so layout is requested; an unchanged value
            // skips it.
            requestLayout();
        }
    }
}
