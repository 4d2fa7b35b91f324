/*
 * Static app helpers: read a channel name from manifest meta-data, report the device brand, and
 * forward foreground ad requests to AdManager.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.ads.AdManager;

public class AppUtils {
    /**
     * The market channel from the manifest's UMENG_CHANNEL meta-data, or "" without it.
     */
    public static String getChannelName(Context context) {
        // Any failure, including an unknown package name, is swallowed, and the method falls
        // through to the empty result.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * The context is ignored; the value is Build.BRAND.
     */
    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    /**
     * Called when the app comes back to the foreground: shows an interstitial, which AdManager
     * skips while the last one is still open or ads are off.
     */
    public static void maybeShowAd(Activity activity) {
        AdManager.getInstance().showInterstitial(activity);
    }
}
