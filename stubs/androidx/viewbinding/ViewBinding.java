// Stand-in for androidx.viewbinding:viewbinding, which no reachable registry serves: the one
// member the generated binding classes call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
