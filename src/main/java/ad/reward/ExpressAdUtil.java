/*
 * Loads a single template-rendered ad and shows it in a white container that replaces the
 * activity's whole content. showExpressAd stores the activity and destroys the previous ad, then
 * loadExpressAd builds the container, reads the code id from AdManager config and requests one ad.
 * On load, the first ad is stored, its listeners are bound and render() is called, and
 * onRenderSuccess moves the rendered view into the container. All state is static and shared, so
 * each call replaces container, adNative and expressAd. Load errors, an empty result, render
 * failures and setup exceptions each call the listener's onError when a listener is given.
 */
package ad.reward;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ad.AdLoadListener;
import app.ads.AdManager;
import app.ads.AdSdkManager;

public class ExpressAdUtil {

    public static final String TAG = "VideoUtil";

    /**
     * Holds the latest loaded ad. showExpressAd destroys it before the next load, but the field is
     * only replaced when a new ad arrives.
     */
    public static TTNativeExpressAd expressAd;
    public static TTAdNative adNative;
    public static Activity activity;

    /**
     * Created anew by every loadExpressAd call. The render and dislike callbacks always read the
     * current one through getContainer.
     */
    public static FrameLayout container;

    public static boolean dislikeFlag;

    public static TTNativeExpressAd setExpressAd(TTNativeExpressAd expressAd) {
        ExpressAdUtil.expressAd = expressAd;
        return expressAd;
    }

    public static FrameLayout getContainer() {
        return container;
    }

    public static TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    /**
     * loadExpressAd calls this just before render(). It wires the interaction callbacks, then the
     * activity-style dislike callback, then a download listener that does nothing, and that last
     * step only for download-type ads.
     */
    public static void bindListeners(TTNativeExpressAd ad, AdLoadListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("ExpressView", "render onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + msg);
                if (listener!=null){
                    listener.onError();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + width + height);
                // Any earlier content is cleared first, so the container holds one ad view at a
                // time.
                getContainer().removeAllViews();
                getContainer().addView(view);
            }
        });

        // 设置dislike回调
        setupDislike(ad, false);

        // 下载类广告设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        // Reached only for download-type ads, because every other type returned just above.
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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    public static void bindAd(TTNativeExpressAd ad, AdLoadListener listener) {
        //绑定广告
        bindListeners(ad, listener);
    }

    /**
     * activity must be stored before loading, because loadExpressAd and setupDislike both read the
     * static field.
     */
    public static void showExpressAd(Activity activity,AdLoadListener listener) {
        ExpressAdUtil.activity = activity;
        if (expressAd!=null){
            expressAd.destroy();
        }
        loadExpressAd(listener);
    }


    public static void loadExpressAd(AdLoadListener listener) {
        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container = new FrameLayout(activity);
            container.setLayoutParams(params);
            container.setBackgroundColor(Color.WHITE);
            // The activity now shows only the blank white container until a rendered ad view is
            // added to it.
            activity.setContentView(container);
            String adcode = AdManager.getInstance().getString("adcpid", "");
            // the code id follows the "#" separator
            if (adcode.contains("#")) {
                // Only text after the first '#' is kept, so "a#b#c" becomes "b#c". A value without
                // '#' is used whole.
                adcode = adcode.substring(adcode.indexOf("#")+1);
            }
            Log.e(TAG, "Callback --> onError: "+adcode);
            // Requests exactly one ad with deep links allowed, a 500 by 500 accepted size and the
            // preload load type.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adcode)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    //广告期望宽、高，单位dp
                    .setExpressViewAcceptedSize(500, 500)
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();

            // A new native loader is made on every call from the SDK's application context, not
            // from the activity.
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(TTAppContextHolder.getContext());
            adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    Log.e("ExpressView", "render onAdShow" + code + message);
                    getContainer().removeAllViews();
                    if (listener!=null){
                        listener.onError();
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list counts as a failure and goes to onError.
                    if (ads == null || ads.size() == 0) {
                        Log.e("ExpressView", "render ads null ");
                        if (listener!=null){
                            listener.onError();
                        }
                        return;
                    }
                    Log.e("ExpressView", "render ads isnt null ");
                    // Only the first ad is used, matching setAdCount(1). It is bound before
                    // render() so the render callbacks are already in place.
                    setExpressAd(ads.get(0));
                    bindAd(getExpressAd(), listener);
                    getExpressAd().render();

                }
            });
        }catch (Exception e){
            // A setup exception is logged and tells the listener, as a load error does.
            Log.d("isAd>>>", e.getMessage());
            if (listener!=null){
                listener.onError();
            }
        }
    }

    /**
     * 设置dislike交互
     * true:使用自定义的DislikeDialog
     * false:通过activity设置dislike回调
     */

    public static void setupDislike(TTNativeExpressAd ad, boolean customStyle) {
        // bindListeners always passes false, so only the activity-style branch runs from this
        // class. The dialog branch gives up silently when the ad offers no filter words.
        if (customStyle) {//dialog样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo.getFilterWords());
            dislikeDialog.setListener(new DislikeDialog.DislikeSelectListener() {
                @Override
                public void onSelected(FilterWord word) {
                    //用户选择不喜欢原因后，移除广告展示
                    getContainer().removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {//activity样式
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Picking a reason removes the ad view from the container but does not destroy
                    // the ad object.
                    getContainer().removeAllViews();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
    }

}
