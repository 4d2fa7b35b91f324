/*
 * A runnable that showInterstitial posts to load a full-screen ad using ids from the shared
 * config; it also listens to that ad's codes. run checks isad, builds a loader, stores it under
 * the context's class name for later release, and resets the interstitial guard. Code 2 triggers
 * one retry with a fresh loader, unless run found hasgdt false and marked the retry as already
 * used.
 */
package app.ads;

import android.content.Context;

import app.ad.AdCodeListener;
import app.ad.AdProvider;
import ad.reward.FullScreenVideoAd;
import app.util.JsonUtil;
import app.util.Logger;

public class AdStarter implements Runnable,AdCodeListener {
    public Context appContext;
    public boolean started=false;
    public boolean secondChoiceDone=false;

    public AdStarter(Context context){
        this.appContext=context;
    }

    @Override
    public void onCode(int code) {
        Logger.log("Code>>>"+code);
        // Only code 2 is acted on; other codes are only logged.
        if(code == 2) {
            if (secondChoiceDone) return;
            secondChoiceDone = true;
            Logger.log("插屏二次选择");
            AdProvider loader = createRequest();
            loader.setListener(this);
            loader.initialize(appContext);
        }
    }

    public final AdProvider createRequest(){
        AdManager manager = AdManager.getInstance();
        AdProvider loader = new FullScreenVideoAd();
        String pid = manager.getString("adaid","");
        loader.setParam("appid",pid);
        pid = manager.getString("adcpid","");
        // Anything from the first '+' onward is dropped, so "123+456" gives "123".
        if (pid.contains("+")){
            pid=pid.substring(0,pid.indexOf("+"));
        }
        loader.setParam("adcode",pid);
        Logger.log("使用穿山甲");
        return loader;
    }


    @Override
    public void run() {
        if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(),"isad",false)) {
            AdManager.getInstance().resetInterstitial();
            return;
        }
        //开始请求插屏数据
        AdManager manager = AdManager.getInstance();
        AdProvider loader;
        if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(),"hasgdt",false)){
            loader = createRequest();
            started=true;
            secondChoiceDone=true;
        } else {
            loader = createRequest();
            started=true;
            JsonUtil.putValue(manager.getConfig(),"csj_cp_bool",false);
        }
        loader.setListener(this);
        loader.initialize(appContext);
        AdManager.getInstance().putAdLoader(appContext.getClass().getName(),loader);
        // The guard is reset as soon as loading starts, not when the ad ends, so it only covers
        // the time until this runnable runs.
        AdManager.getInstance().resetInterstitial();
    }

}
