/*
 * Gathers the attach, event and state-dispatch callbacks of the interfaces it extends into one
 * type. It adds callbacks that take a refresh header or footer with a flag, a fraction or int
 * values.
 */
package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface GestureListener extends ExtendedListener, Dispatcher {
    void onSwipeLeft(RefreshHeader itemState, int first, int second);
    void onSwipe(RefreshHeader itemState, int  first, int second);

    void onCheckedChanged(RefreshHeader itemState, boolean flag);

    void onViewSelected(RefreshFooter itemHolder, boolean flag);

    void onMoveEnd(RefreshFooter itemHolder, int first, int second);

    void onScrollChanged(RefreshHeader itemState, boolean flag, float fraction, int first, int second, int third);

    void onScrollStateChanged(RefreshFooter itemHolder, boolean flag, float fraction, int first, int second, int third);

    void onItemRemoved(RefreshFooter itemHolder, int first, int second);
}
