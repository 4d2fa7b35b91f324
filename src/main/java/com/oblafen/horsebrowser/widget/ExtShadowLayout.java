/*
 * ShadowLayout whose own onTouchEvent turns down ACTION_DOWN, so it never claims a gesture through
 * its own touch handling. Events after the down reach the parent handling only when they are
 * delivered here some other way.
 */
package com.oblafen.horsebrowser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lihang.ShadowLayout;

public class ExtShadowLayout extends ShadowLayout {
    public ExtShadowLayout(Context context) {
        super(context);
    }

    public ExtShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
