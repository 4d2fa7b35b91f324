// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no reachable registry
// serves: the SDK entry point. init keeps the app context and hands out the one ad manager;
// start reports success once an app id was configured.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static TTAdManager adManager;
    private static TTAdConfig adConfig;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        TTAppContextHolder.setContext(context.getApplicationContext());
        adConfig = config;
        adManager = new TTAdManager();
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adConfig == null || adConfig.appId == null || adConfig.appId.isEmpty()) {
                callback.fail(-1, "init with an app id first");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
