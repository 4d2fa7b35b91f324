package app.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** SmartRefreshLayout's refresh listener: a pull to refresh calls onAttached. */
public interface StateListener extends OnRefreshListener {
    /**
     * The host is annotated non-null, so implementers need not null-check it.
     */
    void onAttached(@NonNull RefreshLayout host);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onAttached(refreshLayout);
    }
}
