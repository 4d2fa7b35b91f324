/*
 * Shows a banner ad for a context when the config enables ads, retrying once on failure. run
 * builds a BannerAd through buildRequest, copies extraData into its params, registers itself as
 * listener, shows it, and stores it in AdManager under the context's class name. onCode makes a
 * single second attempt when code 2 arrives.
 */
package app.ads;

import android.content.Context;

import app.ad.AdCodeListener;
import app.ad.AdContainer;
import app.util.JsonUtil;
import app.util.Logger;

import java.util.Map;

import ad.reward.BannerAd;

public class BannerAdLoader implements Runnable, AdCodeListener {
    public Context context;
    public Map extraData;
    public boolean requested = false;
    public boolean retried = false;

    public BannerAdLoader(Context context, Map data) {
        extraData = data;
        this.context = context;
    }

    @Override
    public void onCode(int code) {
        Logger.log("BannerCode>>>" + code);
        // The retried flag allows one retry only, and any code other than 2 is ignored. The retry
        // request also receives extraData but is not stored in AdManager.
        if(code == 2) { // fail
            if(!retried) {
                retried = true;
                Logger.log("插屏二次选择");
                AdContainer request = buildRequest();
                request.params.putAll(this.extraData);
                request.setListener(this);
                request.show(this.context);
            }
        }
    }

    @Override
    public void run() {
        // With "isad" absent or false, no banner is requested at all.
        if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "isad", false)) {
            return;
        }

        AdContainer request;
        AdManager instance = AdManager.getInstance();
        // Unless "hasgdt" is true, retried is preset so a failure gets no retry. Otherwise
        // "csj_bl_bool" is written as false into the shared config.
        if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "hasgdt", false)) {
            request = buildRequest();
            requested = true;
            retried = true;
        } else {
            request = buildRequest();
            requested = true;
            JsonUtil.putValue(instance.getConfig(), "csj_bl_bool", Boolean.FALSE);
        }

        request.params.putAll(extraData);
        request.setListener(this);
        request.show(this.context);
        instance.putContainer(this.context.getClass().getName(), request);
    }

    public final AdContainer buildRequest() {
        AdContainer request = null;

        String parentCodeId = AdManager.getInstance().getString("adblid", "");
        // When "adblid" contains "+", the ad code is the text before the first "+", so "A+B" gives
        // "A". Without "+", the whole value is used, and an empty value stays empty.
        if (parentCodeId.contains("+")) {
            String childCodeId = parentCodeId.substring(0, parentCodeId.indexOf("+"));
            request = new BannerAd();
            request.addParam("appid", AdManager.getInstance().getString("adaid", ""));
            request.addParam("adcode", childCodeId);
        } else {
            request = new BannerAd();
            request.addParam("appid", AdManager.getInstance().getString("adaid", ""));
            request.addParam("adcode", parentCodeId);
        }

        Logger.log("使用穿山甲bls");
        return request;
    }
}
