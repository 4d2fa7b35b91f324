/*
 * A callback that binds to a refresh layout, given an Android context.
 */
package app.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ItemBinder {
    void bind(@NonNull Context context, @NonNull RefreshLayout host);
}
