/*
 * Turns settings broadcasts into calls on one StateListener by switching on the intent action
 * string. Null actions and unmatched actions are ignored, and so is every broadcast while no
 * listener is set. Each action carries its payload in a fixed extra: "state" as a boolean,
 * "option" as an int, or "items" as an integer list. Missing extras fall back to false or 0.
 */
package com.oblafen.horsebrowser.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.StateListener;

public class SettingsReceiver extends BroadcastReceiver {
    /**
     * Set through setListener and may stay null; each case below checks it before calling.
     */
    public StateListener listener;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "SETTING_PULL_CHANGED":
                if (listener != null) {
                    // A missing "state" extra reads as false, which cannot be told apart from an
                    // explicit false.
                    listener.onPullChanged(intent.getBooleanExtra("state", false));
                }
                break;
            case "SETTING_WALLPAPER_CHANGED":
                if (listener != null) {
                    listener.onWallpaperChanged();
                }
                break;
            case "SETTING_UA_CHANGED":
                if (listener != null) {
                    // A missing "option" extra reads as 0, the same value an explicit 0 would
                    // give.
                    listener.onUserAgentChanged(intent.getIntExtra("option", 0));
                }
                break;
            case "SETTING_SCREEN_CHANGED":
                if (listener != null) {
                    listener.onScreenChanged(intent.getBooleanExtra("state", false));
                }
                break;
            case "SETTING_COOKIE_CHANGED":
                if (listener != null) {
                    listener.onCookieChanged(intent.getIntExtra("option", 0));
                }
                break;
            case "SETTING_ZOOM_CHANGED":
                if (listener != null) {
                    listener.onZoomChanged();
                }
                break;
            case "SETTING_REFRESH_CHANGED":
                if (listener != null) {
                    listener.onRefreshChanged();
                }
                break;
            case "SETTING_ENGINE_CHANGED":
                if (listener != null) {
                    listener.onEngineChanged(intent.getIntExtra("option", 0));
                }
                break;
            case "SETTING_CLEAR_CHANGED":
                if (listener != null) {
                    // getIntegerArrayListExtra returns null when "items" is absent, and that null
                    // is passed to the listener as is.
                    listener.onClearChanged(intent.getIntegerArrayListExtra("items"));
                }
                break;
        }
    }
}
