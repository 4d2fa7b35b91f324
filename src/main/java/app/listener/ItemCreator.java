package app.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import item.ItemHolder;
import item.ItemHost;

public interface ItemCreator {
    /**
     * Implementations must return a non-null ItemHolder, as the annotation requires.
     */
    @NonNull
    ItemHolder create(@NonNull Context context, @NonNull ItemHost host);
}
