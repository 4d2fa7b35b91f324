/*
 * setParam returns the same controller, so calls can be chained before show, which displays the ad
 * in the given activity.
 */
package app.ad;

import android.app.Activity;

/**
 * A splash ad request: configured through setParam, shown into an activity, reporting codes to its
 * listener. isFinished turns true once it has reported any code.
 */
public interface AdController {
    void show(Activity activity);

    AdController setParam(String param, Object value);

    void setListener(AdCodeListener listener);

    boolean isFinished();

    void destroy();

    void resume();
}
