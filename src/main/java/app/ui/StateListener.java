package app.ui;

import java.util.List;

/**
 * The settings changes SettingsReceiver hands on, one method per broadcast.
 */
public interface StateListener {
    void onRefreshChanged();

    void onWallpaperChanged();

    void onScreenChanged(boolean rotate);

    void setLevel(int level);

    void onPullChanged(boolean state);

    void onZoomChanged();

    void onClearChanged(List<Integer> items);

    void onEngineChanged(int option);

    void onCookieChanged(int option);

    void onUserAgentChanged(int index);
}
