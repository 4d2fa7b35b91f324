// Stand-in for com.lihang.ShadowLayout (a FrameLayout with a rounded, stroked card background):
// draws its background colour, corner radius and stroke with a GradientDrawable (no shadow).
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private GradientDrawable shape() {
        if (!(getBackground() instanceof GradientDrawable)) setBackground(new GradientDrawable());
        return (GradientDrawable) getBackground().mutate();
    }

    public void setLayoutBackground(int color) {
        shape().setColor(color);
    }

    public void setCornerRadius(int radius) {
        shape().setCornerRadius(radius);
    }

    public void setStrokeColor(int color) {
        shape().setStroke(Math.round(getResources().getDisplayMetrics().density), color);
    }
}
