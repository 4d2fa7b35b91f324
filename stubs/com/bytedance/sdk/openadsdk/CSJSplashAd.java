// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no reachable registry
// serves: a loaded splash ad. Once the app sets its listener the ad reports that it is
// shown, and closes when its countdown ends.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class CSJSplashAd {
    public static final int COUNTDOWN_MS = 3000;
    /** The close type reported when the countdown ends. */
    public static final int CLOSE_COUNTDOWN_OVER = 2;
    private final View splashView;

    CSJSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        splashView.setOnClickListener(v -> listener.onSplashAdClick(this));
        TTAdNative.main().post(() -> listener.onSplashAdShow(this));
        TTAdNative.main().postDelayed(() -> listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER), COUNTDOWN_MS);
    }
}
