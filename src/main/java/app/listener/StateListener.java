package app.listener;

import androidx.annotation.NonNull;

import item.ItemHost;

public interface StateListener {
    /**
     * The host is annotated non-null, so implementers need not null-check it.
     */
    void onAttached(@NonNull ItemHost host);
}
