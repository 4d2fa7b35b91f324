/*
 * Takes key/value params and a code listener; initialize with a context starts the request and
 * destroy ends it.
 */
package app.ad;

import android.content.Context;

/**
 * An ad request that loads and shows itself once initialized.
 */
public interface AdProvider {
    void initialize(Context context);

    void setParam(String key, Object value);

    void setListener(AdCodeListener listener);

    void destroy();
}
