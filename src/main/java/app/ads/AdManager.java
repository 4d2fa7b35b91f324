/*
 * Keeps one shared ad configuration as a JSONObject. It loads that configuration from a file named
 * after the app id, refreshes it from a server once it is older than a configured period, then
 * marks it ready. init or initLegacy must run first: they store the application context, register
 * lifecycle callbacks that track the current activity and release per-activity ad objects, then
 * start loading. The display methods read flags from the same config and post loader runnables to
 * the main thread. Loaders and containers are stored by activity class name so releaseAd can
 * destroy them later.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.ad.AdConfig;
import app.ad.AdContainer;
import app.ad.AdController;
import app.ad.AdLoadListener;
import app.ad.AdLoader;
import app.ad.AdProvider;
import app.ad.AdSuccessListener;
import ad.reward.ExpressAdUtil;
import ad.reward.FullScreenVideoUtil;
import ad.reward.RewardVideoUtil;
import app.util.AdChecker;
import app.util.DeviceUtil;
import app.util.FileStore;
import app.util.HttpRequest;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MapUtil;
import app.util.ResponseCallback;

public class AdManager {
    /**
     * Set by init; used for file storage and as the fallback of getContext.
     */
    public Context appContext=null;
    /**
     * Created eagerly; helper classes reach this object through getInstance instead of building
     * their own.
     */
    public static AdManager instance=new AdManager();
    /**
     * Activity most recently created, started or resumed; cleared only when that same activity is
     * destroyed.
     */
    public Context currentContext=null;
    public AdController splashAd=null;

    /**
     * Filled by putAdLoader, for example from AdStarter.run, and emptied one key at a time in
     * releaseAd.
     */
    public Map<String,AdProvider> adLoaders=new HashMap<>();
    public Map<String, AdContainer> containers=new HashMap<>();
    public Map<String,AdLoader> rewardLoaders=new HashMap<>();

    /**
     * Guards showInterstitial against overlapping requests: it is set false when a request is
     * posted and set back to true by resetInterstitial.
     */
    public boolean interstitialIdle=true;
    public long lastInterstitialTime=0;
    public long lastLoadTime=0;

    /**
     * Null until loadConfig or initWithCallback runs; after that it is never null, because a
     * failed read falls back to an empty object.
     */
    public JSONObject config=null;
    /**
     * Empty until the first load, then derived from the app id. For example, "ABCDEFGH" keeps its
     * last four characters and gives "EFGH.zd", while ids of five characters or fewer use
     * "dtt.zd".
     */
    public String configFileName="";
    public boolean ready=false;

    public static AdManager getInstance() {
        return instance;
    }

    public void loadConfig(String appId,String channel){
        // The file name is chosen only once; a name that is already set is left unchanged.
        if(configFileName!=null && configFileName.equals("")){
            if(appId!=null && appId.length()>5){
                configFileName=appId.substring(appId.length()-4)+".zd";
            } else {
                configFileName="dtt.zd";
            }
        }
        if(config==null){
            try {
                // A missing file, bad JSON or content of five bytes or fewer all leave config
                // null, so the next step replaces it with an empty object.
                byte[] data=FileStore.readFile(appContext,configFileName);
                if(data.length>5){
                    String content=new String(data);
                    config=new JSONObject(content);
                    Logger.log("读取配置文件:"+config.toString());
                }
            }catch (Exception ee){}
            // A stored config with isdebug set is thrown away and only a true sethaop flag is
            // carried over, so defaults return but a rating is not asked for twice.
            if(config==null) {
                config=new JSONObject();
            } else if(JsonUtil.getBoolean(config,"isdebug",false)){
                //测试用
                boolean rated=JsonUtil.getBoolean(config,"sethaop",false);
                config=new JSONObject();
                if(rated){
                    JsonUtil.putValue(config,"sethaop",true);
                    Logger.log("Test>>已经好评过....");
                }
                Logger.log("Test>>进入调试模式....");
            }
        }
        // These keys are rewritten on every call and overwrite stored values, so buildParams
        // always sends the current app id, channel and ad check result.
        JsonUtil.putValue(config,"appkey",appId);
        JsonUtil.putValue(config,"channel",channel);
        JsonUtil.putValue(config,"hasgdt",AdChecker.containsAds());
        // A request is made when lreqt, the millisecond stamp written by parseConfig, is older
        // than zqt minutes. The default zqt of 30 gives 1,800,000 ms. A fresh config has lreqt
        // "0", so the first launch always requests, and ready stays false until the response
        // arrives.
        if(System.currentTimeMillis()-Long.parseLong(JsonUtil.getString(config,"lreqt","0"))>JsonUtil.getInt(config,"zqt",30)*60*1000 ) {
            HttpRequest http = new HttpRequest();
            // Order matters: parseConfig merges the response and stamps lreqt, saveConfig persists
            // that stamp so the next launch can skip the request, and only then is ready set.
            http.postWithTimeout(AdConfig.buildFullUrl(), buildParams(), 60, new ResponseCallback() {
                @Override
                public void onResponse(byte[] data) {
                    Logger.log("Test>>已经好评过...."+data);
                    parseConfig(data);
                    saveConfig();
                    setReady(true);
                }
            });
        } else {
            setReady(true);
        }

    }

    /**
     * Does the same as init, but goes through loadConfig, which neither starts AdSdkManager nor
     * reports completion.
     */
    public void initLegacy(Context context,String channel){
        this.appContext=context;
        // The OAID arrives through a callback and is stored in AdConfig.oaid. It may arrive after
        // loadConfig has already started a request.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                AdConfig.oaid= s;
            }
        });
        loadConfig("YOUR_APP_KEY",channel);
        try {
            // The cast succeeds only when the context passed in is the Application itself. With
            // any other context the exception is swallowed, no activity tracking happens, and
            // getContext keeps returning appContext.
            Application app = (Application) appContext;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    setCurrentContext(AdManager.this, activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    setCurrentContext(AdManager.this, activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setCurrentContext(AdManager.this, activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Destroys the loader and container registered under this activity's class
                    // name.
                    releaseAdKey(AdManager.this, activity.getClass().getName());
                    // The reference is cleared only if no other activity has replaced it in the
                    // meantime.
                    if (currentContext == activity) currentContext = null;
                }
            });
        }catch (Exception ee){}
    }

    /**
     * Registers the same callbacks as initLegacy, but loads through initWithCallback so the caller
     * learns when setup is finished.
     */
    public void init(Context context, String channel,AdSuccessListener callback){
        this.appContext=context;
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                AdConfig.oaid= s;
            }
        });
        initWithCallback("YOUR_APP_KEY",channel,callback);
        try {
            Application app = (Application) appContext;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    setCurrentContext(AdManager.this, activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    setCurrentContext(AdManager.this, activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setCurrentContext(AdManager.this, activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    releaseAdKey(AdManager.this, activity.getClass().getName());
                    if (currentContext == activity) currentContext = null;
                }
            });
        }catch (Exception ee){}
    }

    public void setSplashAd(AdController splashAd) {
        this.splashAd = splashAd;
    }

    public AdController getSplashAd() {
        return splashAd;
    }

    /**
     * 初始化App配置参数
     * @param appid 应用的APPID
     * @param channel 市场渠道
     */
    public void initWithCallback(String appid,String channel,AdSuccessListener callback) {
        if (configFileName != null && configFileName.equals("")) {
            if (appid != null && appid.length() > 5) {
                configFileName = appid.substring(appid.length() - 4) + ".zd";
            } else {
                configFileName = "dtt.zd";
            }
        }
        if (config == null) {
            try {
                byte[] data = FileStore.readFile(appContext, configFileName);
                if (data.length > 5) {
                    String content = new String(data);
                    config = new JSONObject(content);
                    Logger.log("读取配置文件:" + config.toString());
                }
            } catch (Exception ee) {
            }
            if (config == null) {
                config = new JSONObject();
            } else if (JsonUtil.getBoolean(config, "isdebug", false)) {
                //测试用
                boolean rated = JsonUtil.getBoolean(config, "sethaop", false);
                config = new JSONObject();
                if (rated) {
                    JsonUtil.putValue(config, "sethaop", true);
                    Logger.log("Test>>已经好评过....");
                }
                Logger.log("Test>>进入调试模式....");
            }
        }
        JsonUtil.putValue(config,"appkey",appid);
        JsonUtil.putValue(config,"channel",channel);
        JsonUtil.putValue(config,"hasgdt",AdChecker.containsAds());
        Logger.log("Test>>进入调试模式...."+JsonUtil.getString(config,"lreqt","0"));
        // Uses the same staleness check as loadConfig. On both branches ready is set before
        // AdSdkManager starts and before callback.success, so the callback can rely on isReady. If
        // starting the SDK fails, the error is swallowed and the callback still runs. On the
        // network branch, completion is reported only from onResponse.
        if(System.currentTimeMillis()-Long.parseLong(JsonUtil.getString(config,"lreqt","0"))>JsonUtil.getInt(config,"zqt",30)*60*1000 ) {
            HttpRequest http = new HttpRequest();
            http.postWithTimeout(AdConfig.buildFullUrl(), buildParams(), 60, new ResponseCallback() {
                @Override
                public void onResponse(byte[] data) {
                    parseConfig(data);
                    saveConfig();
                    setReady(true);
                    try {
                        if (JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "isad", false)) {
                            //开始请求数据
                            AdSdkManager.getInstance().start(appContext);
                            Logger.log("INIt:online");
                        }
                    }catch (Exception ee){}
                    if(callback!=null) callback.success();
                }
            });
        } else {
            setReady(true);
            try {
                if (JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "isad", false)) {
                    //开始请求数据
                    AdSdkManager.getInstance().start(appContext);
                    Logger.log("INIt:local");
                }
            }catch (Exception ee){}
            if(callback!=null) callback.success();
        }
    }

    // 配置是否已就绪
    public boolean isReady(){
        Logger.log("INIt:online"+ready);
        return ready;
    }

    public void setReady(boolean isReady){
        this.ready=isReady;
    }

    /**
     * First lets DeviceUtil.fillDeviceInfo write device fields into config, then builds the query
     * from config with a leading '&'. Free-text fields such as model, brand, device and board are
     * URI-encoded; the other fields are appended as stored.
     */
    public final String buildParams(){
        AdManager manager = AdManager.getInstance();
        DeviceUtil.fillDeviceInfo(manager.getContext(),manager.getConfig());
        StringBuffer buf=new StringBuffer();
        buf.append("&imsi=").append(manager.getString("imsi",""));
        buf.append("&iccid=").append(manager.getString("iccid",""));
        buf.append("&imei=").append(manager.getString("imei",""));
        buf.append("&t=").append(System.currentTimeMillis());
        buf.append("&channel=").append(manager.getString("channel",""));
        buf.append("&appid=").append(manager.getString("appkey",""));
        buf.append("&mode=").append(Uri.encode(manager.getString("model","")));
        buf.append("&osv=").append(manager.getString("api",""));
        buf.append("&brand=").append(Uri.encode(manager.getString("brand","")));
        buf.append("&device=").append(Uri.encode(manager.getString("device","")));
        buf.append("&board=").append(Uri.encode(manager.getString("board","")));
        buf.append("&pgname=").append(manager.getString("pgname",""));
        buf.append("&auid=").append(manager.getString("auid",""));
        buf.append("&ct=").append(manager.getInt("count",0));
        buf.append("&nct=").append(manager.getInt("ncount",0));
        buf.append("&sdkv=").append(AdConfig.VER);
        // The same build code is used as the XOR key in parseConfig.
        buf.append("&pd=").append(DeviceUtil.getBuildCode());
        Logger.log("getParamStr:"+buf.toString());
        return buf.toString();
    }

    public void saveConfig(){
        try {
            // Writes the whole config as UTF-8. Failures are ignored, so the file can fall behind
            // the in-memory state.
            FileStore.saveFile(appContext,configFileName,config.toString().getBytes("utf-8"));
        }catch (Exception ee){}
    }

    //解析后台返回码
    public final void parseConfig(byte[] data) {
        try {
            try{
                // If Base64 decoding throws, the raw bytes are used as they are.
                data = Base64.decode(data, Base64.DEFAULT);
            }catch (Exception e1){
                Logger.log(e1.getMessage());
            }
            //XOR处理
            for (int i =0;i< data.length;i++){
                // Each byte is XORed with DeviceUtil.getBuildCode(), the same value sent as pd, so
                // the reply can only be read with that value.
                data[i]=(byte)(data[i]^DeviceUtil.getBuildCode());
            }
            Logger.log("Get>>>getHttpData"+new String(data, "utf-8"));
            JSONObject json = new JSONObject(new String(data, "utf-8"));
            Iterator<String> it = json.keys();
            while(it.hasNext()){
                try {
                    String key = it.next();
                    // cleancs acts as a command rather than a setting: when true it zeroes ncount
                    // and fcount, and it is never copied into config.
                    if(key.equals("cleancs")) {
                        if(JsonUtil.getBoolean(json,"cleancs",false)){
                            JsonUtil.putValue(config,"ncount",0);
                            JsonUtil.putValue(config,"fcount",0);
                        }
                        continue;
                    }
                    String value = JsonUtil.getString(json,key,"");
                    // Every other key is copied as a string and overwrites the local value. An
                    // empty ism is skipped so it cannot clear an existing one.
                    if (!key.equals("ism") || !value.equals("")) {
                        JsonUtil.putValue(config,key, value);
                        Logger.log("getUrlData:"+key+"=["+value+"]");
                    }
                } catch (Exception ee){}
            }
            // The stamp is written only when the whole body parsed. A failure earlier skips it, so
            // the next load requests again.
            JsonUtil.putValue(config,"lreqt",System.currentTimeMillis());
        } catch (Exception e) {}
    }

    public Context getActivityContext(){
        return currentContext;
    }

    public Context getContext(){
        // Prefers the tracked activity and falls back to the application context.
        return currentContext==null?appContext:currentContext;
    }

    public JSONObject getConfig() {
        return config;
    }

    public void putAdLoader(String clsName,AdProvider loader) {
        adLoaders.put(clsName,loader);
    }

    public void putContainer(String clsName,AdContainer container){
        containers.put(clsName,container);
    }

    public void putRewardLoader(String clsName,AdLoader loader){
        rewardLoaders.put(clsName,loader);
    }

    //是否需要好评
    public boolean handleRate(){
        // Returns true only once: the first call with ishaop set writes sethaop and saves it, so
        // later calls and later launches return false.
        boolean askRating=JsonUtil.getBoolean(config,"ishaop",false);
        if(askRating) {
            Logger.log("好评=true");
            boolean rated = JsonUtil.getBoolean(config,"sethaop",false);
            if (!rated) {
                JsonUtil.putValue(config, "sethaop", true);
                saveConfig();
                Logger.log("好评返回=true");
                return true;
            }
        }
        Logger.log("好评返回=false");
        return false;
    }

    public void loadRewardVideo(Context context,AdLoadListener callback){
        SplashAdLoader rewardLoader=new SplashAdLoader(context,callback);
        // The loader is posted to the main looper, so it runs later on the UI thread even when
        // this is called from that thread.
        new Handler(Looper.getMainLooper()).post(rewardLoader);
    }


    public void showFullScreenVideo(Activity activity){
        FullScreenVideoUtil.loadAndShow(activity);
    }

    public void openActivityByName(Activity activity, String className, String params) {
        AdLauncher launcherLoader=new AdLauncher(activity,activity.getPackageName(),className);
        new Handler(Looper.getMainLooper()).post(launcherLoader);
    }

    public void openActivityByClass(Activity activity, Class clazz) {
        AdLauncher launcherLoader=new AdLauncher(activity,clazz);
        new Handler(Looper.getMainLooper()).post(launcherLoader);
    }

    public void showExpressAd(Activity activity,AdLoadListener listener){
        ExpressAdUtil.showExpressAd(activity,listener);
    }

    public void showRewardVideo(Activity activity,AdLoadListener listener){
        RewardVideoUtil.showRewardVideo(activity,listener);
    }

    public void showInterstitial(Context context){
        // Nothing happens while a full-screen ad is showing or while a previous request is still
        // pending.
        if(AdConfig.fullScreenAdShowing) return;
        if(!interstitialIdle){
            Logger.log("上次插屏未结束");
            return;
        }
        interstitialIdle=false;
        lastInterstitialTime=System.currentTimeMillis();
        AdStarter starter=new AdStarter(context);
        new Handler(Looper.getMainLooper()).post(starter);
    }

    public void resetInterstitial(){
        interstitialIdle=true;
    }

    public void loadAdWithParams(Activity activity,Object... params){
        Map<String,Object> paramMap=null;
        // Arguments are read as key-value pairs, so ("pos", 1, "size", 2) gives {pos=1, size=2}. A
        // trailing key without a value throws on params[i+1], a null value throws on toString, and
        // the catch drops either pair. Fewer than two arguments leave paramMap null.
        if(params!=null && params.length>=2){
            paramMap=new HashMap<>();
            for (int i=0;i<params.length;i+=2){
                try{
                    String key=(String)params[i];
                    Object value=params[i+1];
                    value.toString();
                    MapUtil.putValue(paramMap,key,value);
                    Logger.log("getDaBlsAd "+key+"="+value);
                }catch (Exception ee){}
            }
        }

        BannerAdLoader bannerAdLoader=new BannerAdLoader(activity,paramMap);
        new Handler(Looper.getMainLooper()).post(bannerAdLoader);
    }

    public String getString(String key,String def){
        return JsonUtil.getString(config,key,def);
    }

    public int getInt(String key,int def){
        return JsonUtil.getInt(config,key,def);
    }

    public static void applyConfig(AdManager manager,byte[] data){
        manager.parseConfig(data);
    }

    public static void releaseAdKey(AdManager manager,String className){
        manager.releaseAd(className);
    }

    public final void releaseAd(String className){
        Logger.logObject(this,"释放:"+className);
        try {
            // Each entry is removed before it is released, so even a throwing destroy or release
            // leaves the entry gone. rewardLoaders are not touched here.
            AdProvider loader=adLoaders.remove(className);
            if(loader!=null) loader.destroy();
        }catch (Exception ee){}
        try{
            AdContainer container=containers.remove(className);
            if(container!=null) container.release();
        }catch (Exception ee){}

    }

    public static Context getAppContext(AdManager manager){
        return manager.appContext;
    }

    /**
     * Returns its argument, so the call can be chained.
     */
    public static Context setCurrentContext(AdManager manager,Context context){
        manager.currentContext=context;
        return context;
    }


}
