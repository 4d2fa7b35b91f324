/*
 * Shows a splash ad in a white full-screen container on an activity and reports numeric codes to
 * an AdCodeListener. show checks the "isad" config flag and the SDK manager, sizes the request
 * from the screen and arms a 3-second timeout on a WeakHandler. It then requests the ad with the
 * "adcode" value that setParam must already have put in extras. Failures and the timeout report 2,
 * a successful render reports 1, and later show, click and close events report 7, 3 and 5. resume
 * after destroy reports 4, and every code sets finished.
 */
package ad.reward;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import java.util.HashMap;
import java.util.Map;

import app.ad.AdCodeListener;
import app.ad.AdController;
import app.ads.AdManager;
import app.ads.AdSdkManager;
import app.util.DeviceUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MapUtil;

public class SplashAdLoader implements AdController, WeakHandler.MessageListener, TTAdNative.CSJSplashAdListener {


    public static final int MSG_TIMEOUT = 1;

    /**
     * The same 3000 ms bounds both the handler timeout and the SDK's own load timeout passed to
     * loadSplashAd.
     */
    public static final int TIMEOUT_MS = 3000; // 超时时长
    public final WeakHandler handler = new WeakHandler(this);
    public Activity activity;
    public FrameLayout container;
    public TTAdNative adNative;
    public boolean destroyed;
    public AdCodeListener listener;
    /**
     * Set by load failure, render success and render failure, so a timeout message that arrives
     * after any of these reports nothing.
     */
    public boolean loaded;

    public Map extras = new HashMap();
    public String slotCode;
    public boolean finished;

    public SplashAdLoader() {
        finished = false;
    }

    @Override
    public void show(Activity activity) {
        // With the flag off, show returns without reporting any code, so finished stays false and
        // the listener is never called.
        if (!JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "isad", false)) return;

        TTAdManager mgr = AdSdkManager.getInstance().getAdManager();
        // With no SDK manager, code 2 is reported before any view is touched.
        if (mgr == null) {
            finish(2);
            return;
        }
        this.activity = activity;

        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container = new FrameLayout(activity);
            container.setLayoutParams(params);
            container.setBackgroundColor(Color.WHITE);
            activity.setContentView(container);
            adNative = mgr.createAdNative(this.activity);
            // The timeout is armed before the request, so an SDK that never answers still ends in
            // code 2 after 3 seconds.
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_MS);
            // requestSplashAd reads these four values into the slot, so they must be set first.
            // The image sizes are in pixels and the express sizes in dp, with the height converted
            // from pixels.
            imageWidth = DeviceUtil.getScreenWidth(this.activity);
            imageHeight = DeviceUtil.getTotalHeight(this.activity);
            expressWidth = DeviceUtil.getScreenWidthDp(this.activity);
            expressHeight = DeviceUtil.pxToDp(this.activity, imageHeight);
            requestSplashAd();
        } catch (Exception e) {
            finish(2);
            Logger.log("开屏错误:" + e.getMessage());
        }

    }

    @Override
    public AdController setParam(String param, Object value) {
        MapUtil.putValue(extras, param, value);
        return this;
    }

    @Override
    public void setListener(AdCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == MSG_TIMEOUT) {
            // A render or load failure has already reported 2 and set loaded, so the timeout does
            // not report it a second time.
            if (!loaded) {
                Logger.log("穿山甲开屏广告超时");
                finish(2);
            }
        }
    }

    /**
     * Does not guard against repeat calls. One ad can report 1, then 7, 3 and 5, and each call
     * sets finished and forwards its code.
     */
    public final void finish(int code) {
        finished = true;
        if (listener != null) {
            listener.onCode(code);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public int imageWidth;
    public int imageHeight;
    public float expressWidth;
    public float expressHeight;

    public final void requestSplashAd() {

        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(MapUtil.getString(extras, "adcode", ""))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imageWidth, imageHeight)
                //模板渲染宽高，单位dp
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();

        Logger.log("加载广告:" + MapUtil.getString(extras, "adcode", ""));
        //发起开屏广告请求
        adNative.loadSplashAd(adSlot, this, TIMEOUT_MS);

    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd splashAdResponse) {
        //开屏广告加载成功监听，当广告加载成功时，回调此方法
    }

    @Override
    public void onSplashLoadFail(CSJAdError adError) {
        loaded = true;
        //开屏广告加载失败监听，当广告加载失败时，回调此方法
        finish(2);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAdResponse) {
        //开屏广告渲染成功监听，当广告渲染成功时，回调此方法
        loaded = true;
        if (splashAdResponse == null) {
            finish(2);
            return;
        }
        View view = splashAdResponse.getSplashView();
        if (view == null) {
            finish(2);
            return;
        }
        // Cancels the pending timeout once a view is ready, in addition to the loaded flag set
        // above.
        handler.removeCallbacksAndMessages(null);
        // Code 1 goes out before the view is placed into the container.
        finish(1);
        container.removeAllViews();
        container.addView(view);

        if (splashAdResponse.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            splashAdResponse.setDownloadListener(new DownloadActiveListener()); // 注册下载监听器
        }

//设置SplashView的交互监听器
        splashAdResponse.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                reportStatus(SplashAdLoader.this, 7);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                reportStatus(SplashAdLoader.this, 3);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                reportStatus(SplashAdLoader.this, 5);
            }

        });
    }

    public static void reportStatus(SplashAdLoader loader, int code) {
        loader.finish(code);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd splashAdResponse, CSJAdError adError) {
        loaded = true;
        //模板开屏渲染失败时，回调此方法
        finish(2);
    }

    @Override
    public void resume() {
        // Acts only after destroy: it clears any pending timeout and reports 4, and otherwise it
        // does nothing.
        if (destroyed) {
            handler.removeCallbacksAndMessages(null);
            finish(4);
        }
    }

    public static class DownloadActiveListener implements TTAppDownloadListener {
        public boolean downloadActive = false;

        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // Becomes true on the first progress callback and stays true for the rest of this
            // listener's life.
            if (!downloadActive) {
                downloadActive = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }
    }
}
