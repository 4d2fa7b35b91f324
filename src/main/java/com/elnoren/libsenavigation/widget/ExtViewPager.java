/*
 * A ViewPager whose swipe paging and page-change animation can each be turned off by a flag. With
 * noScroll set, both touch hooks return false, so the pager neither intercepts nor handles drags
 * and taps still reach its children. With noAnimation set, every setCurrentItem call jumps
 * straight to the page.
 */
package com.elnoren.libsenavigation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * SeNavigation导航使用的ViewPager
 */
public class ExtViewPager extends ViewPager {

    /**
     * 构造函数
     */
    public ExtViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtViewPager(Context context) {
        super(context);
    }

    /**
     * 是否允许滑动，true表示禁止滑动
     */
    public boolean noScroll = false;

    /**
     * 是否允许滑动动画，true表示禁止动画
     */
    public boolean noAnimation = false;

    /**
     * 设置滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * 设置滑动动画
     */
    public void setNoAnimation(boolean noAnimation) {
        this.noAnimation = noAnimation;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Returning false on the down event also stops the rest of that gesture from being
            // delivered to this view.
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * 设置显示项
     */
    @Override
    public void setCurrentItem(int position) {
        // Smooth scrolling is used exactly when noAnimation is false.
        super.setCurrentItem(position, !noAnimation);
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        // As above, noAnimation turns smooth scrolling off.
        super.setCurrentItem(position, smoothScroll && !noAnimation);
    }
}
