/*
 * Shrinks each pager page by up to a fifth as it moves off centre, through a page transformer set
 * once in the constructor.
 */
package com.oblafen.horsebrowser.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The window switcher's pager: pages away from the centre are drawn smaller.
 */
public class ZoomViewPager extends ViewPager {
    public ZoomViewPager(Context context) {
        this(context, null);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, (page, position) -> {
            // position is 0 for the centred page and ±1 one page away: 0.5 gives scale 0.9, and
            // anything beyond 1 stays at 0.8.
            float scale = 1 - Math.min(Math.abs(position), 1) * 0.2f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }
}
