/*
 * Callers set params and a listener, then call show with a context; results arrive as listener
 * codes.
 */
package app.ad;

import android.content.Context;

/**
 * A reward video request, kept by AdManager under the class name of the screen that asked for it.
 */
public interface AdLoader {
    void setParam(String key, Object value);

    void setListener(AdCodeListener listener);

    void show(Context context);
}
