/*
 * A callback that receives the refresh layout an event happened on.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface EventObserver {
    void onEvent(@NonNull RefreshLayout host);
}
