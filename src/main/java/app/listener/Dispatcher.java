package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import item.ItemHost;
import state.ItemUpdate;

public interface Dispatcher {
    /**
     * This is limited to library and subclass use, and both updates are annotated non-null.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void dispatch(@NonNull ItemHost host, @NonNull ItemUpdate previous,
                  @NonNull ItemUpdate current);
}
