package app.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ItemCreator {
    /**
     * Implementations must return a non-null RefreshFooter, as the annotation requires.
     */
    @NonNull
    RefreshFooter create(@NonNull Context context, @NonNull RefreshLayout host);
}
