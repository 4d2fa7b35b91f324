package app.ui;

import android.app.Activity;

/**
 * What the home and page screens ask of their activity: show the refresh animation, the window
 * switcher or the menu, a message, load a url, go home.
 */
public interface ActivityCallback {
    void onAttach(Activity activity);

    void setRefreshing(boolean refreshing);

    void onResume();

    void openWindowSwitcher();

    void showMessage(String message);

    void loadUrl(String url);

    void toggleMenu();

    void onHome();

    void setColor(int color);
}
