/*
 * Prepares an interstitial express ad and reports its events to an AdCodeListener as numeric
 * codes. initialize checks the "isad" config flag, creates adNative from the SDK manager and
 * builds a request slot from params. bindExpressListener attaches interaction, dislike and, for
 * download-type ads, download listeners to a given ad. When rendering succeeds, it shows the ad
 * held in the expressAd field on the Activity unwrapped from context. destroy releases that held
 * ad.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.ad.AdCodeListener;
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
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAd implements AdProvider {

    public TTNativeExpressAd expressAd;
    public TTAdNative adNative;
    /**
     * Request settings filled by setParam; buildAdSlot reads "adcode", "width" and "hight" from
     * it.
     */
    public Map params = new HashMap();
    public AdCodeListener listener;
    public RequestManager requestManager;
    public Context context = null;


    /**
     * Size defaults to 300 by 300 dp when "width" or "hight" is absent, and an unset "adcode"
     * gives an empty code id. setNativeAdType(2) and a single-ad count are fixed.
     */
    private void buildAdSlot() {
        String pid = MapUtil.getString(params, "adcode", "");
        // 只构建请求参数，不会用它请求广告
        new AdSlot.Builder()
                .setCodeId(pid) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(MapUtil.getInt(params, "width", 300), MapUtil.getInt(params, "hight", 300))
                //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .setNativeAdType(2)
                .build();
    }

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
            // 创建广告请求参数AdSlot
            buildAdSlot();

        } catch (Exception ex) {
            // Any exception while getting the manager, creating adNative or building the slot
            // reports 2.
            this.notifyListener(2);
        }
    }

    @Override
    public void setParam(String key, Object value) {
        // Params must be set before initialize, because buildAdSlot reads them during initialize.
        MapUtil.putValue(params, key, value);
    }

    @Override
    public void setListener(AdCodeListener listener) {
        this.listener = listener;
    }

    public void notifyListener(int code) {
        if (listener != null) {
            listener.onCode(code);
        }
    }

    /**
     * A second call finds expressAd null and does nothing beyond assigning null again.
     */
    @Override
    public void destroy() {
        // 在不需要广告的时候销毁广告
        if (expressAd != null) {
            expressAd.destroy();
        }
        expressAd = null;
    }

    /**
     * Listeners go on the argument, but rendering shows the expressAd field, so the field must
     * hold the same ad before rendering completes. Codes sent: a click gives 5, a show 3, a render
     * failure 2, and a successful show after rendering 6. The dislike callback needs context to
     * unwrap to an Activity, and dislike choices and cancels are only logged.
     */
    public final void bindExpressListener(TTNativeExpressAd expressAd) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.log("Test>>插屏广告被点击");
                notifyListener(5);
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.log("Test>>插屏广误>> type:" + type);
                notifyListener(3);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.log("Test>>插屏错误>>" + msg + " code:" + code);
                notifyListener(2);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                try {
                    // Shows through the expressAd field, not the bindExpressListener argument, and
                    // needs context to unwrap to an Activity. Any exception reports 2 instead of 6.
                    InterstitialAd.this.expressAd.showInteractionExpressAd(findActivity(context));
                    Logger.log("Test>>插屏渲染成功");
                    notifyListener(6);
                } catch (Exception e) {
                    notifyListener(2);
                }
            }
        });
        //dislike设置
        expressAd.setDislikeCallback(findActivity(context), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Logger.log("选择:" + value);
            }

            @Override
            public void onCancel() {
                Logger.log("取消");
            }
        });

        //可选，下载监听设置
        if (expressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Reached only for download-type ads; each download callback only writes a log line and
        // sends no code.
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Logger.log("Test>>插屏开始下载");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.log("Test>>插屏 下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.log("Test>>下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.log("Test>>下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.log("Test>>安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.log("Test>>下载完成.点击安装");
            }
        });
    }

    /**
     * Unlike findAliveActivity in FullScreenVideoAd, this returns an Activity even when it is
     * finishing or destroyed. It returns null for a null context and for contexts that are neither
     * an Activity nor a ContextWrapper.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) { // 是否继承自ContextWrapper
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
