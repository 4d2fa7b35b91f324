/*
 * Implements GestureListener with eleven empty overrides, so an instance can stand wherever a
 * listener is required and ignores every attach, state, swipe, scroll, move, check and removal
 * callback. The class is not final, so a subclass can override just the callbacks it needs.
 */
package app.touch;

import app.listener.GestureListener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.annotation.NonNull;

/**
 * GestureListener的空实现，所有回调均不做任何处理
 */
public class NoOpListener implements GestureListener {

    @Override
    public void onAttached(@NonNull RefreshLayout holder) {
    }


    @Override
    public void onEvent(@NonNull RefreshLayout holder) {

    }

    /**
     * Both RefreshState arguments are dropped; a caller needing the state change must override
     * this.
     */
    @Override
    public void dispatch(@NonNull RefreshLayout holder, @NonNull RefreshState iUpdate, @NonNull RefreshState update) {

    }

    @Override
    public void onSwipeLeft(RefreshHeader itemState, int itemPos, int viewType) {

    }

    @Override
    public void onSwipe(RefreshHeader itemState, int itemPos, int viewType) {

    }

    @Override
    public void onScrollStateChanged(RefreshFooter holder, boolean y, float i, int state, int index, int res) {

    }

    @Override
    public void onScrollChanged(RefreshHeader item, boolean y, float i, int state, int index, int res) {

    }

    @Override
    public void onMoveEnd(RefreshFooter holder, int i, int items) {

    }

    @Override
    public void onCheckedChanged(RefreshHeader holder, boolean isChecked) {

    }

    @Override
    public void onItemRemoved(RefreshFooter holder, int i, int items) {

    }

    @Override
    public void onViewSelected(RefreshFooter holder, boolean isChecked) {

    }
}
