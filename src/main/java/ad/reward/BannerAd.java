/*
 * Requests one express banner ad from the ad SDK and reports its progress as numeric codes through
 * notifyCode. initialize checks the "isad" flag in the shared config, gets the SDK manager and the
 * banner container, creates adNative and calls loadAd. The load callback keeps the returned ad in
 * expressAd, binds listeners and starts rendering. onRenderSuccess then swaps the rendered view in
 * through resetBannerView and addBannerView. release drops the layout and view references and
 * destroys the held ad. loadAd uses adNative, so it must run after initialize has set it.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ad.AdContainer;
import app.ads.AdManager;
import app.ads.AdSdkManager;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MapUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAd extends AdContainer {

    /**
     * Holds the ad from the latest successful load. A new load destroys the previous ad before
     * replacing it, and release destroys and clears it.
     */
    public TTNativeExpressAd expressAd;
    public RequestManager requestManager;
    public TTAdNative adNative;
    /**
     * Set by the first onDownloadActive callback so the downloading log line is written once per
     * instance; nothing here resets it.
     */
    public boolean mHasShowDownloadActive = false;

    /**
     * 初始化广告
     */
    @Override
    public void initialize(Context context) {
        this.context = context;
        try {
            // When the config lacks "isad" or it is false, nothing is loaded, no code is reported
            // and adNative stays null.
            if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(),"isad",false)){
                return;
            }
            // 获取TTAdManager对象
            TTAdManager mTTAdManager = AdSdkManager.getInstance().getAdManager();
            if (mTTAdManager == null) {
                // Reports 2 when the SDK manager is unavailable, before any container lookup is
                // tried.
                this.notifyCode(2);
                return;
            }
            // findContainer is expected to set adLayout. If it is still null, initialization stops
            // with code 6, so no ad is requested without a place to put its view.
            findContainer();
            if (adLayout == null) {
                this.notifyCode(6);
                Logger.log("未找到Banner容器!");
                return;
            }
            requestManager = Glide.with(this.context);
            // 创建TTAdNative对象,用于调用广告请求接口
            adNative = mTTAdManager.createAdNative(this.context);
            // 执行广告请求操作
            loadAd();
        } catch (Exception ex) {
        }
    }

    /**
     * 释放广告
     */
    @Override
    public void release() {
        // The view references are cleared before the ad is destroyed. Afterwards expressAd is
        // null, so a second release does not destroy the ad again.
        try {
            // 界面消失的时候需要释放广告
            adLayout = null;
            adView = null;
            if (expressAd != null) {
                expressAd.destroy();
            }
            expressAd = null;
        } catch (Exception ex) {
        }
    }

    /**
     * 广告主动加载
     */
    public final void loadAd() {
        // 请求广告对象
        Logger.log("加载Bls:" + MapUtil.getString(params, "adcode", ""));
        // Requests a single ad. Width and height in dp come from the params keys "width" and
        // "hight", defaulting to 600 by 200, and an unset "adcode" sends an empty code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(MapUtil.getString(params, "adcode", "")) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(MapUtil.getInt(params, "width", 600), MapUtil.getInt(params, "hight", 200))
                //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        // The request is asynchronous: results arrive in this listener, and any failure from the
        // SDK reports code 2.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifyCode(2);
                Logger.log("加载Bls onError:" + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list, or a null first element, counts as a failed load and
                // reports 2.
                if (ads == null || ads.size() == 0 || ads.get(0) == null) {
                    notifyCode(2);
                    return;
                }
                try {
                    // Destroys the ad from an earlier load before taking the new one, so at most
                    // one ad is held at a time.
                    if (expressAd != null) {
                        expressAd.destroy();
                        expressAd = null;
                    }
                    expressAd = ads.get(0);
                    // Code 1 is sent before listeners are bound and rendering starts, so any
                    // render code (3 or 5) always follows it.
                    notifyCode(1);
                    bindListeners(expressAd);
                    // Rendering runs asynchronously; its outcome arrives through onRenderSuccess
                    // or onRenderFail, which bindListeners has just set.
                    expressAd.render();
                } catch (Exception exception) {
                    // If the exception comes from bindListeners or render, the listener has
                    // already seen 1 and now also sees 2.
                    notifyCode(2);
                }
            }
        });
    }


    /**
     * 绑定监听
     */
    public final void bindListeners(TTNativeExpressAd expressAd) {
        // Maps interaction events to codes: a click sends 4, a render failure 5 and a render
        // success 3, while a show is only logged.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.log("Test>>广告被点击");
                notifyCode(4);

            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.log("Test>>广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.log("Test>>onRenderFail:" + msg + " code:" + code);
                notifyCode(5);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView", "render suc:" + view.getVisibility());
                try {
                    // The previous banner view is cleared before the new one is added, so the
                    // container holds only the latest ad. An exception in either step is
                    // swallowed, and code 3 is then not sent.
                    resetBannerView();

                    addBannerView(view);
                    notifyCode(3);
                    Logger.log("Banner渲染成功!");
                } catch (Exception ignored) {
                }
            }
        });
        //dislike设置
        bindDislike(expressAd, false);
        // Only download-type ads get a download listener; other ads return here after the dislike
        // binding.
        if (expressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Logger.log("Test>>点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The first active-download callback flips the flag, so later progress callbacks
                // skip the log.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Logger.log("Test>>下载中，点击暂停");
                }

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
                Logger.log("Test>>点击安装");
            }
        });
    }

    /**
     * 绑定dislike事件
     */
    public final void bindDislike(TTNativeExpressAd mTTAd, boolean customStyle) {
        // With customStyle true, a DislikeDialog is built from the ad's filter words; without
        // dislike info or filter words, nothing is attached. With false, the SDK's default dislike
        // popup is used, and context must be an Activity because it is cast for that callback.
        // bindListeners passes false.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = mTTAd.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo.getFilterWords());
            dislikeDialog.setListener(new DislikeDialog.DislikeSelectListener() {
                @Override
                public void onSelected(FilterWord filterWord) {
                    // Choosing a reason clears the banner view only; the ad object stays in
                    // expressAd until release or the next load.
                    resetBannerView();
                }
            });
            mTTAd.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            mTTAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Same outcome as the custom dialog: the banner view is cleared and the ad is
                    // left for release.
                    resetBannerView();
                }

                @Override
                public void onCancel() {
                    Logger.log("Test>>点击取消");
                }

                @Override
                public void onShow() {
                }
            });
        }
    }
}
