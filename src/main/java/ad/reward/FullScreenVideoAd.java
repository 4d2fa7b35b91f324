/*
 * Loads one full-screen video ad and shows it as soon as it loads, reporting progress to an
 * AdCodeListener as numeric codes. Callers set params (chiefly "adcode") and the listener, then
 * call initialize. initialize checks the "isad" config flag, creates adNative and calls loadAd. On
 * load the ad is stored, code 1 is sent, interaction and download listeners are attached, and the
 * ad is shown on the Activity found from context, after which the field is cleared. The shared
 * AdConfig.fullScreenAdShowing flag is true between the ad's show and close callbacks.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import app.ad.AdCodeListener;
import app.ad.AdConfig;
import app.ad.AdProvider;
import app.ads.AdManager;
import app.ads.AdSdkManager;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MapUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;

public class FullScreenVideoAd implements AdProvider {
    public TTFullScreenVideoAd fullScreenAd;
    public TTAdNative adNative;
    /**
     * Request settings filled by setParam; loadAd reads only "adcode" from it.
     */
    public Map params = new HashMap();
    public AdCodeListener listener;
    public RequestManager requestManager;
    public Context context = null;


    @Override
    public void initialize(Context context) {
       this.context = context;
        try {
            // With "isad" false or absent, initialization returns without a code and without
            // creating adNative.
            if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(),"isad",false)){
                return;
            }
            // 获取TTAdManager对象
            TTAdManager mTTAdManager = AdSdkManager.getInstance().getAdManager();
            if (mTTAdManager == null) {
                this.notifyListener(2);
                return;
            }
            requestManager = Glide.with(this.context);
            // 创建TTAdNative对象,用于调用广告请求接口
            adNative = mTTAdManager.createAdNative(this.context);
            // 加载广告
            loadAd();
        } catch (Exception ex) {
            // An exception anywhere in setup, including while loadAd builds and sends the request,
            // reports 2.
            this.notifyListener(2);
        }
    }

    @Override
    public void setParam(String key, Object value) {
        // Values must be set before initialize, because initialize calls loadAd, which reads them
        // at once.
        MapUtil.putValue(params, key, value);
    }

    @Override
    public void setListener(AdCodeListener listener) {
        this.listener = listener;
    }
    public final void loadAd() {
        // The view size is fixed at 500 by 500 dp here; only the code id comes from params.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(MapUtil.getString(params, "adcode", "")) //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                .build();
        // 请求广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("CsjCpBean", "Callback --> " + "onError: " + code + ", " + message);
                notifyListener(2);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e("CsjCpBean", "Callback --> " + "onFullScreenVideoAdLoad");
                // 加载成功后展示广告
                if (ad == null) {
                    notifyListener(2);
                    return;
                }
                fullScreenAd = ad;
                Logger.log("插屏:" + fullScreenAd.toString());
                // Code 1 is sent before the listeners are attached and before the ad is shown.
                notifyListener(1);
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // This static flag is shared through AdConfig. It is set here and cleared
                        // only in onAdClose, so it stays true if no close callback arrives.
                        AdConfig.fullScreenAdShowing = true;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        AdConfig.fullScreenAdShowing = false;
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // All download callbacks are attached with empty bodies, so download progress
                // produces no codes or logs.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });
                // The cast requires context to be an Activity. The ad is shown only when that
                // Activity is neither finishing nor destroyed; otherwise it stays in fullScreenAd
                // until destroy.
                if (fullScreenAd != null && isActivityAlive((Activity) context)) {
                    // Passes GAME_GIFT_BONUS as the scene, with null as the custom scene string.
                    fullScreenAd.showFullScreenVideoAd(findAliveActivity(context),
                            TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

                    // Cleared right after showing, so this instance does not keep an ad that has
                    // already been shown once.
                    fullScreenAd = null;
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

    /**
     * Unwraps ContextWrapper base contexts until it reaches an Activity. For example, a wrapper
     * around a wrapper around an Activity resolves after two recursive calls. Returns null for a
     * null context, for a context that is neither an Activity nor a wrapper, and for an Activity
     * that is finishing or destroyed.
     */
    public static Activity findAliveActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            Activity alive = (Activity) context;
            if (alive.isDestroyed() || alive.isFinishing()) {
                return null;
            }
            return alive;
        } else if (context instanceof ContextWrapper) { // 是否继承自ContextWrapper
            return findAliveActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Returns false for null, so callers need no separate null check.
     */
    public static boolean isActivityAlive(Activity context) {
        if (context == null) {
            return false;
        } else return !context.isDestroyed() && !context.isFinishing();
    }


    /**
     * Only drops the reference; no SDK destroy call is made on the full-screen ad here.
     */
    @Override
    public void destroy() {
          /*
        在不需要广告的时候销毁广告
         */
        fullScreenAd = null;
    }

    /**
     * Codes are dropped when no listener is set, so setListener must come before initialize to
     * receive the early codes.
     */
    public void notifyListener(int code) {
        if (listener != null) {
            listener.onCode(code);
        }
    }

}
