package app.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import item.ItemHost;
import item.ItemState;

/**
 * Implementations must return a non-null ItemState for the given context and host.
 */
public interface ViewCreator {
    @NonNull
    ItemState create(@NonNull Context context, @NonNull ItemHost host);
}
