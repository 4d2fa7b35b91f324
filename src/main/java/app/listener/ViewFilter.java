/*
 * Asks of a view separately whether it is accepted and whether it is rejected.
 */
package app.listener;

import android.view.View;

public interface ViewFilter {
    boolean accepts(View view);

    boolean rejects(View view);
}
