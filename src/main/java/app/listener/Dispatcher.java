/*
 * Declares one callback that hands over a refresh layout with its previous and current
 * RefreshState, so a state change can be passed on.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface Dispatcher {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void dispatch(@NonNull RefreshLayout host, @NonNull RefreshState previous,
                  @NonNull RefreshState current);
}
