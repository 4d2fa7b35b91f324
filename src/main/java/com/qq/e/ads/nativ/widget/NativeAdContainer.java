/*
 * A FrameLayout that records whether it is attached to or detached from a window and forwards
 * touch, attach, detach, focus and visibility events to an optional listener. Each override calls
 * the superclass first, then notifies the listener if one is set. Setting a listener replays the
 * current attach or detach state, so a listener set late still learns it.
 */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 原生广告容器，将触摸事件和窗口状态变化转发给{@link ViewStatusListener}。
 */
public class NativeAdContainer extends FrameLayout {
    /**
     * 视图状态变化监听器，可监听视图 onAttachToWindow 和 onDetachFromWindow 事件
     * 默认的{@link NativeAdContainer#viewStatus}状态为
     * {@link com.qq.e.ads.nativ.widget.NativeAdContainer.ViewStatus#INIT}
     */
    public ViewStatusListener viewStatusListener;
    // 初次创建时，默认为INIT状态
    public ViewStatus viewStatus = ViewStatus.INIT;

    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener only observes the event; the return value still comes from the superclass,
        // so the listener cannot consume touches.
        if (viewStatusListener != null) {
            viewStatusListener.onDispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The status is updated even when no listener is set, so setViewStatusListener can replay
        // it later.
        viewStatus = ViewStatus.ATTACHED;
        if (viewStatusListener != null) {
            viewStatusListener.onAttachToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching overwrites ATTACHED, so a listener set afterwards gets only
        // onDetachFromWindow.
        viewStatus = ViewStatus.DETACHED;
        if (viewStatusListener != null) {
            viewStatusListener.onDetachFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (viewStatusListener != null) {
            viewStatusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (viewStatusListener != null) {
            viewStatusListener.onWindowVisibilityChanged(visibility);
        }
    }

    /**
     * @param viewStatusListener 视图状态变化监听器，可监听视图 onAttachToWindow 和 onDetachFromWindow 事件
     *              设置时若已处于attach或detach状态，会立即回调对应事件
     */
    public void setViewStatusListener(ViewStatusListener viewStatusListener) {
        this.viewStatusListener = viewStatusListener;
        if (viewStatusListener != null) {
            // A listener set after the view is attached gets onAttachToWindow at once; in INIT
            // nothing is called. Passing null clears the listener with no callback.
            switch (viewStatus) {
                case INIT:
                    break;
                case ATTACHED:
                    viewStatusListener.onAttachToWindow();
                    break;
                case DETACHED:
                    viewStatusListener.onDetachFromWindow();
                    break;
            }
        }
    }

    /**
     * INIT holds only until the first attach; the overrides never set it again.
     */
    public enum ViewStatus {
        INIT, ATTACHED, DETACHED;
    }
}
