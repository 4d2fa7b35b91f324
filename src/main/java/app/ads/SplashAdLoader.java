package app.ads;

import android.content.Context;

import app.ad.AdCodeListener;
import app.ad.AdLoadListener;
import app.ad.AdLoader;
import app.util.JsonUtil;
import app.util.Logger;

import ad.reward.RewardVideoLoader;

public class SplashAdLoader implements Runnable, AdCodeListener{
    public Context context;
    public boolean requested = false;
    public boolean retried = false;
    public AdLoadListener listener;

    public SplashAdLoader(Context context, AdLoadListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {
        Logger.log("Code>>>" + code);
        // Only the first code 2 reaches the inner block, because retried blocks every later one;
        // a later one tells the listener.
        if(code == 2) {
            if(!retried) {
                retried = true;
                Logger.log("插屏二次选择");
                AdLoader request = buildRequest();
                request.setListener(this);
                request.show(this.context);
            } else if (listener != null) {
                listener.onError();
            }
        }
    }

    @Override
    public void run() {
        if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "isad", false)) {
            return;
        }

        AdLoader request;
        AdManager instance = AdManager.getInstance();
        // Without "hasgdt", retried is set up front, so onCode never takes the retry branch.
        if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "hasgdt", false)) {
            request = buildRequest();
            requested = true;
            retried = true;
        } else {
            request = buildRequest();
            requested = true;
            JsonUtil.putValue(instance.getConfig(), "csj_sp_bool", Boolean.FALSE);
        }
        request.setListener(this);
        request.show(this.context);
        // The loader is registered under the context's class name.
        instance.putRewardLoader(this.context.getClass().getName(), request);
    }

    public final AdLoader buildRequest() {
        String parentCodeId = AdManager.getInstance().getString("adcpid", "");
        AdLoader loader = new RewardVideoLoader();
        loader.setParam("appid", AdManager.getInstance().getString("adaid", ""));
        // Both "+" and "#" are needed. The code is the text after the first "+" up to the next
        // "#" (or the end when no "#" follows), so "A+B#C" gives "B".
        if((parentCodeId.contains("+")) && (parentCodeId.contains("#"))) {
            String child = parentCodeId.substring(parentCodeId.indexOf("+")+1);
            String code = child.contains("#") ? child.substring(0, child.indexOf("#")) : child;
            loader.setParam("adcode", code);
        } else {
            loader.setParam("adcode", parentCodeId);
        }
        Logger.log("使用穿山甲");
        return loader;
    }
}
