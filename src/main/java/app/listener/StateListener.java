/*
 * A callback that receives the refresh layout it is attached to.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface StateListener {
    void onAttached(@NonNull RefreshLayout host);
}
