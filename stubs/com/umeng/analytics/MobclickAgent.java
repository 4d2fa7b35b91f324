// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no reachable
// registry serves: the members the app calls. There is no analytics service, so nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
