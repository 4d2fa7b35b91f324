package app.touch;

import app.listener.GestureListener;

import app.recycler.ItemHolder;
import app.recycler.ItemState;
import app.recycler.RecyclerViewHolder;
import app.state.ItemUpdate;

import androidx.annotation.NonNull;

/**
 * GestureListener的空实现，所有回调均不做任何处理
 */
public class NoOpListener implements GestureListener {

    /**
     * Extend this and override only the callbacks you need. Every method here returns at once and
     * touches none of its arguments.
     */
    @Override
    public void onAttached(@NonNull RecyclerViewHolder holder) {
    }


    @Override
    public void onEvent(@NonNull RecyclerViewHolder holder) {

    }

    @Override
    public void onItemChanged(@NonNull RecyclerViewHolder holder, @NonNull ItemUpdate iUpdate, @NonNull ItemUpdate update) {

    }

    @Override
    public void onSwipeLeft(ItemState itemState, int itemPos, int viewType) {

    }

    @Override
    public void onSwipeRight(ItemState itemState, int itemPos, int viewType) {

    }

    @Override
    public void onScrollStateChanged(ItemHolder holder, boolean y, float i, int state, int index, int res) {

    }

    @Override
    public void onScrollChanged(ItemState item, boolean y, float i, int state, int index, int res) {

    }

    @Override
    public void onMoveEnd(ItemHolder holder, int i, int items) {

    }

    @Override
    public void onCheckedChanged(ItemState holder, boolean isChecked) {

    }

    @Override
    public void onItemRemoved(ItemHolder holder, int i, int items) {

    }

    @Override
    public void onViewSelected(ItemHolder holder, boolean isChecked) {

    }
}
