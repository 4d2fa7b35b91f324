/*
 * RecyclerView that calls an OnLoadMoreListener when scrolling stops with the last item visible.
 * onScrolled records the last visible adapter position in lastVisiblePosition, and
 * onScrollStateChanged compares it with the item count when the state turns idle. The check
 * therefore depends on onScrolled having run at least once. The layout manager kind is detected on
 * the first scroll and cached in layoutManagerType, so a layout manager set later keeps the cached
 * type.
 */
package com.oblafen.horsebrowser.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ExtRecyclerView  extends RecyclerView {

    //当前RecyclerView类型
    public LayoutManagerType layoutManagerType;

    //最后一个的位置
    public int[] lastPositions;

    //最后一个可见的item的位置
    public int lastVisiblePosition;

    public OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener{
        void onLoadMore();//加载数据的方法。当下滚监听到已经到底部就会回调这个方法
    }

    public ExtRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ExtRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 找到数组中的最大值
     */
    public final int findMaxPosition(int[] lastPositions) {
        // Starts from the first element, so an empty array throws ArrayIndexOutOfBoundsException.
        // Example: {4, 7, 5} returns 7.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        LayoutManager layoutManager = getLayoutManager();

        int visibleItemCount = layoutManager.getChildCount();
        // getChildCount counts attached children and getItemCount counts all adapter items.
        // Example: with 20 items and lastVisiblePosition 19, stopping the scroll fires the
        // listener.
        int totalItemCount = layoutManager.getItemCount();
        // 已经停止滚动
        if (visibleItemCount > 0
                && state == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition == (totalItemCount - 1)) {
            //判断loadMoreListener是否为空，不为空则调用onLoadMore
            if (loadMoreListener != null) {
                // The listener fires every time scrolling settles at the bottom, so it must ignore
                // repeat calls while a load is already running.
                loadMoreListener.onLoadMore();
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener){
        this.loadMoreListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        //dx为x轴偏移，x轴右滑大于0，左滑小于0
        //dy为y轴偏移，y轴下滑大于0，上滑小于0

        LayoutManager layoutManager = getLayoutManager();
        // The kind is detected once and cached. A layout manager of neither kind, including null,
        // throws here.
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LINEAR;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.STAGGERED_GRID;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Sized to the span count on first use and then reused for every later scroll.
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Each span reports its own last visible item, and the largest is taken. Example:
                // two spans reporting {18, 19} give 19.
                lastVisiblePosition = findMaxPosition(lastPositions);
                break;

        }
    }

    public enum LayoutManagerType {
        LINEAR, GRID, STAGGERED_GRID
    }
}
