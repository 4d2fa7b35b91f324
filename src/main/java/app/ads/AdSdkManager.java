/*
 * Initialises the TTAdSdk advertising library through a shared singleton and hands out its
 * TTAdManager. Callers store a Context with start or startWithCallback. init and initWithCallback
 * then read the app id and name from AdManager through buildConfig, call TTAdSdk.init and
 * TTAdSdk.start, and set initialized. That flag and the context are the shared state: once
 * initialized is true, later init calls do nothing. getAdManager retries init lazily, while
 * getAdManagerIfReady never does. initWithCallback also reports the outcome to an
 * AdSuccessListener.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import app.ad.AdConfig;
import app.ad.AdSuccessListener;
import app.util.Logger;

public class AdSdkManager {
    public static AdSdkManager getInstance() {
        return instance;
    }

    /**
     * Created when the class loads. getInstance returns this same object to every caller.
     */
    public static AdSdkManager instance = new AdSdkManager();
    /**
     * Becomes true once init reaches TTAdSdk.start without an exception. It does not wait for the
     * SDK to report success.
     */
    public boolean initialized;
    public Context context = null;

    public AdSdkManager(){
    }

    public void init(){
        try {
            // Without a context nothing is initialised and initialized stays false. getAdManager
            // then returns null until start supplies a context.
            if (context == null) {
                Logger.log("Test>>" + context + ">>>is null Context");
                return;
            }

            if (!initialized) {
                Logger.log("Test>>" + context);
                TTAdConfig config = buildConfig();
                // A null config means adaid or adaname is empty. initialized stays false, so a
                // later call tries again.
                if (config != null) {
                    //initialize sdk
                    TTAdSdk.init(context, config);
                    TTAdSdk.start(new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            Log.d("CSJUnitTest", "初始化SDK成功");
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.d("CSJUnitTest", "初始化SDK失败");
                        }
                    });
                    Logger.log("ta初始化成功!");
                    // Set right after start is called, before its success or fail callback runs. A
                    // start that later fails still counts as initialised and is not retried.
                    initialized = true;
                }
            }
        } catch (Exception e) {
            // An exception from building the config, init or start leaves initialized false.
            Logger.log("Tta初始化失败:" + e.getMessage());
        }
    }

    public final TTAdConfig buildConfig() {
        String appId = AdManager.getInstance().getString("adaid", "");
        String appName = AdManager.getInstance().getString("adaname", "");
        Logger.log("穿山甲广告使用信息:" + appId + "," + appName);

        // For example, adaid set but adaname empty returns null, and no SDK call is made.
        if(appId == null || appId.equals("") || appName == null || appName.equals("")) {
            Logger.log("A####9002");
            return null;
        }

        // The config carries the app id and name, title bar theme 1, notifications allowed, debug
        // off, and single-process mode.
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType()
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    // This controller decides which device data the SDK may use. Phone state and
                    // IMEI are refused, and the MAC address is null. The OAID comes from
                    // AdConfig.oaid. External writes, Wi-Fi state, Android ID and location are
                    // allowed, but no location provider is supplied.
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return null;
                    }

                    @Override
                    public String getDevOaid() {
                        return AdConfig.oaid;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                         return true;
                    }
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public String getMacAddress() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                         return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                         return true;
                    }
                    @Override
                    public LocationProvider getTTLocation() {
                         return null;
                    }
                }).build();
    }

    /**
     * Unlike init, the listener's success may arrive later from the SDK's start callback.
     * initialized is already true when this method returns. The listener may be null, and every
     * report checks for that.
     */
    public void initWithCallback(AdSuccessListener callback) {
        try {
            if (context == null) {
                Logger.log("Test>>" + context + ">>>is null Context");
                return;
            }

            if (!initialized) {
                Logger.log("Test>>" + context);
                TTAdConfig config = buildConfig();
                if (config != null) {
                    //initialize sdk
                    TTAdSdk.init(context, config);
                    TTAdSdk.start(new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            Log.d("CSJUnitTest", "初始化SDK成功");
                            if (callback != null) {
                                callback.success();
                            }
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.d("CSJUnitTest", "初始化SDK失败");
                            if (callback != null) {
                                callback.fail();
                            }
                        }
                    });
                    // The callback hears the SDK's outcome once start reports it. A null config
                    // or an exception reports fail, and a call when already initialized success.
                    Logger.log("ta初始化成功!");
                    initialized = true;
                } else if (callback != null) {
                    callback.fail();
                }
            } else if (callback != null) {
                callback.success();
            }
        } catch (Exception e) {
            Logger.log("Tta初始化失败:" + e.getMessage());
            if (callback != null) {
                callback.fail();
            }
        }
    }

    /**
     * Tries init on first use and returns null when it still cannot initialise, for example with
     * no context or an empty app id.
     */
    public TTAdManager getAdManager() {
        if(!initialized) {
            this.init();

            if(!initialized) {
                return null;
            }
        }

        return TTAdSdk.getAdManager();
    }

    /**
     * Never triggers init, so it returns null until start or startWithCallback has succeeded.
     */
    public TTAdManager getAdManagerIfReady() {
        if(!initialized) {
            return null;
        } else {
            return TTAdSdk.getAdManager();
        }
    }

    /**
     * The new context replaces any earlier one. Once initialized is true, the SDK is not set up
     * again with it.
     */
    public void startWithCallback(Context context, AdSuccessListener listener) {
        this.context = context;
        this.initWithCallback(listener);
    }

    public void start(Context context) {
        this.context = context;
        this.init();
    }
}
