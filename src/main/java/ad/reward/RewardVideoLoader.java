/*
 * Requests one full-screen video ad from the ad SDK for the code in the "adcode" param and shows
 * it in the caller's activity as soon as it loads. Callers fill params through setParam, set a
 * listener, then call show. Every outcome reaches the listener only as an integer passed through
 * notifyListener. The load callback registers the interaction listener before it shows the ad, so
 * show and close events are reported from the first frame.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;

import app.ad.AdCodeListener;
import app.ad.AdLoader;
import app.ads.AdSdkManager;
import app.util.Logger;
import app.util.MapUtil;

/**
 * Reward video request: loads the video of the "adcode" param and shows it as soon as it arrives.
 * Codes: 1 loaded, 2 failure, 3 shown, 5 closed.
 */
public class RewardVideoLoader implements AdLoader {
    /**
     * Raw map filled through MapUtil.putValue; show reads only "adcode", with an empty code as the
     * default.
     */
    public Map params = new HashMap();
    public AdCodeListener listener;

    @Override
    public void setParam(String key, Object value) {
        MapUtil.putValue(params, key, value);
    }

    @Override
    public void setListener(AdCodeListener listener) {
        this.listener = listener;
    }

    /**
     * Null-safe: codes raised before setListener, or while no listener is set, are dropped.
     */
    public void notifyListener(int code) {
        if (listener != null) {
            listener.onCode(code);
        }
    }

    @Override
    public void show(Context context) {
        TTAdManager mgr = AdSdkManager.getInstance().getAdManager();
        Activity activity = InterstitialAd.findActivity(context);
        // Without an SDK manager or an activity to show in, the request fails at once with code 2
        // and nothing is loaded.
        if (mgr == null || activity == null) {
            notifyListener(2);
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(MapUtil.getString(params, "adcode", ""))
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mgr.createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("激励视频错误:" + message);
                notifyListener(2);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Code 1 goes out before the show is attempted, so a listener may hear 1 and then
                // nothing more if the activity check below fails.
                notifyListener(1);
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        notifyListener(3);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        notifyListener(5);
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // Only a live activity receives the ad; otherwise the loaded ad is left unshown.
                if (FullScreenVideoAd.isActivityAlive(activity)) {
                    ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }
}
