package app.ui;

import android.app.Activity;

/**
 * Hooks an activity drives: attach, refresh state, pause and resume, messages, title and color.
 */
public interface ActivityCallback {
    void onAttach(Activity activity);

    void setRefreshing(boolean refreshing);

    void onResume();

    void onPause();

    void showMessage(String message);

    void showTitle(String title);

    void onBack();

    void onHome();

    void setColor(int color);
}
