package app.listener;

import item.ItemHolder;
import item.ItemState;

/**
 * Implementers must also provide onAttached, onEvent and dispatch from the parent interfaces. The
 * unnamed int arguments are positional, so keep their order stable.
 */
public interface GestureListener extends ExtendedListener, Dispatcher {
    void onSwipeLeft(ItemState itemState, int first, int second);
    void onSwipe(ItemState itemState, int  first, int second);

    void onCheckedChanged(ItemState itemState, boolean flag);

    void onViewSelected(ItemHolder itemHolder, boolean flag);

    void onMoveEnd(ItemHolder itemHolder, int first, int second);

    void onScrollChanged(ItemState itemState, boolean flag, float fraction, int first, int second, int third);

    void onScrollStateChanged(ItemHolder itemHolder, boolean flag, float fraction, int first, int second, int third);

    void onItemRemoved(ItemHolder itemHolder, int first, int second);
}
