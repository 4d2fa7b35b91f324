package app.listener;

import androidx.annotation.NonNull;

import item.ItemHost;

public interface EventObserver {
    /**
     * The host is annotated non-null, so implementations need not null-check it.
     */
    void onEvent(@NonNull ItemHost host);
}
