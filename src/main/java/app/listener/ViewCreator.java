package app.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Implementations must return a non-null RefreshHeader for the given context and host.
 */
public interface ViewCreator {
    @NonNull
    RefreshHeader create(@NonNull Context context, @NonNull RefreshLayout host);
}
