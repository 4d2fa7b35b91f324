/*
 * Loads a full-screen video ad and shows it as soon as it is cached. loadAndShow stores the
 * activity, and loadAd creates a native loader, derives the code id from the AdManager "adcpid"
 * value and passes the SDK a new FullScreenAdListener bound to that activity. The listener keeps
 * the first ad delivered and attaches logging interaction and download listeners. On the cached
 * callback it shows the ad under a custom scene and drops its reference, so that listener cannot
 * show the same ad twice. Load errors are only logged.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;

import app.ads.AdManager;
import app.ads.AdSdkManager;

public class FullScreenVideoUtil {

    public static final String TAG = "VideoUtil";

    public static TTAdNative adNative;
    public static Activity activity;
    /**
     * Replaced on every loadAd, so only the latest request's listener is kept here.
     */
    public static FullScreenAdListener adListener;
    public static boolean loading;

    public static void loadAndShow(Activity activity) {
        FullScreenVideoUtil.activity = activity;
        loadAd();
    }

    /**
     * Maps types 0 to 3 to readable labels, with the type appended. Any other value gets the
     * unknown label, so 7 yields that label followed by 7.
     */
    public static String describeType(int type) {
        if (type == 0) return "普通全屏视频，type=" + type;
        if (type == 1) return "Playable全屏视频，type=" + type;
        if (type == 2) return "纯Playable，type=" + type;
        if (type == 3) return "直播流，type=" + type;
        return "未知类型+type=" + type;
    }

    public static void loadAd() {
        // Like the other ad loaders, nothing loads while the ad SDK is not started.
        TTAdManager manager = AdSdkManager.getInstance().getAdManager();
        if (manager == null) return;
        adNative = manager.createAdNative(TTAppContextHolder.getContext());
        String adcode = AdManager.getInstance().getString("adcpid", "");
        // the code id follows the "+" separator
        if (adcode.contains("+")) {
            // Only text after the first '+' is kept, so "x+42" becomes "42". ExpressAdUtil splits
            // the same config value on '#' instead.
            adcode = adcode.substring(adcode.indexOf("+")+1);
        }
        Log.e(TAG, "Callback --> onError: "+adcode);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adcode)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // The listener captures the activity as it is now, so a later loadAndShow with another
        // activity does not change where this ad shows.
        adListener = new FullScreenAdListener(activity);
        adNative.loadFullScreenVideoAd(adSlot, adListener);
    }

    public static class DownloadLogger implements TTAppDownloadListener {
        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
        }
    }

    public static class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {
        public TTFullScreenVideoAd ad;

        public final Activity activity;

        public FullScreenAdListener(Activity activity) {
            this.activity = activity;
        }

        /**
         * Does nothing but log when no ad is held. After a show, ad is cleared, so a second call
         * logs instead of replaying.
         */
        public void showAd(TTAdConstant.RitScenes ritScenes, String sceneName) {
            if (ad == null) {
                Log.e(TAG, "Callback --> 当前广告未加载好，请先点击加载广告");
                return;
            }
            ad.showFullScreenVideoAd(activity, ritScenes, sceneName);
            ad = null;
        }

        @Override
        public void onError(int code, String message) {
            Log.e(TAG, "cpsp --> onError: "+code+", "+message);
        }

        @Override
        public void onFullScreenVideoCached() {

        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            Log.e(TAG, "Callback --> onFullScreenVideoCached");
            cacheAd(ttFullScreenVideoAd);
            // If onFullScreenVideoAdLoad already stored an ad, cacheAd keeps that one and showAd
            // plays it.
            showAd(TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            Log.e(TAG, "Callback --> onFullScreenVideoAdLoad"+describeType(ttFullScreenVideoAd.getFullVideoAdType()));
            cacheAd(ttFullScreenVideoAd);
        }

        public void cacheAd(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // The first ad wins. While one is held, later ads are ignored, so listeners are
            // attached once per held ad.
            if (ad != null) return;
            ad = ttFullScreenVideoAd;
            ad.setFullScreenVideoAdInteractionListener(new InteractionListener(activity));
            ad.setDownloadListener(new DownloadLogger());
        }
    }

    public static class InteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        /**
         * A weak reference, so this listener does not keep the activity from being collected.
         */
        public final WeakReference<Context> contextRef;

        public InteractionListener(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "Callback --> FullVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d(TAG, "Callback --> FullVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Callback --> FullVideoAd close");
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> FullVideoAd complete");
        }

        @Override
        public void onSkippedVideo() {
            Log.d(TAG, "Callback --> FullVideoAd skipped");
        }

    }
}
