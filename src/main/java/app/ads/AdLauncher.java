/*
 * Shows a splash ad before opening a target activity. It opens that activity when the ad finishes,
 * fails twice, or ads are switched off. run waits for AdManager's configuration, then either opens
 * the target directly or calls requestAd, which builds a request through buildRequest with this
 * object as its listener. onCode reacts to the codes the request reports and retries once on
 * failure. The secondTry flag is the shared state between them: once it is set, the next failure
 * opens the target instead of starting another request.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import app.ad.AdCodeListener;
import app.ad.AdController;
import app.util.JsonUtil;
import app.util.Logger;

import ad.reward.SplashAdLoader;

public class AdLauncher implements Runnable, AdCodeListener {
    public boolean useCsj = false;
    public boolean secondTry = false;
    public Activity activity;
    public String packageName;
    public String className;
    public Class targetClass;
    public int retryCount = 0;

    /**
     * The target class is opened inside the launching activity's own package, not a package given
     * by the caller.
     */
    public AdLauncher(Activity activity, Class target) {
        this.targetClass = target;
        this.activity = activity;
        this.packageName = activity.getPackageName();
        this.className = target.getName();
    }

    public AdLauncher(Activity activity, String packageName, String className) {
        this.activity = activity;
        this.packageName = packageName;
        this.className = className;
    }

    public final void openTarget() {
        // The intent names the package and class explicitly. finish then closes the launching
        // activity, so going back does not return to it.
        activity.startActivity(new Intent().setClassName(this.packageName, this.className));
        activity.finish();
    }

    public final AdController buildRequest() {
        AdController request = new SplashAdLoader();
        // The app id comes from "adaid" and the ad code from "adkpid". Both default to an empty
        // string when unset.
        request.setParam("appid", AdManager.getInstance().getString("adaid", "")).setParam("adcode", AdManager.getInstance().getString("adkpid", ""));
        request.setListener(this);
        // The request is handed to AdManager as its splash ad before it is shown.
        AdManager.getInstance().setSplashAd(request);
        Logger.log((secondTry ? "第二次" : "") + "使用穿山甲");
        return request;
    }

    @Override
    public void onCode(int code) {
        Logger.log((useCsj ? "穿山甲" : "广点通") + ">>" + code);
        // On the first code 2, secondTry is set before the new request is built, so that request's
        // own failure takes the else branch and opens the target. Codes 4 and 5 also open the
        // target, and any other code is ignored.
        if(code == 2 /* fail*/) {
            if(!secondTry) {
                secondTry = true;
                buildRequest().show(this.activity);
            } else {
                // open next page
                openTarget();
            }

        } else if (code == 4) {
            openTarget();
        } else if (code == 5) {
            openTarget();
        }
    }

    public final void requestAd() {
        try {
            // random falls in 0..99, so the default of 100 always sets useCsj. With "csj_sjs" at
            // 30, it is set only for 0..29. useCsj only changes the label logged in onCode.
            int random = (int) (Math.random() * 100.0);
            int csjPercent = AdManager.getInstance().getInt("csj_sjs", 100);
            if(random < csjPercent) {
                useCsj = true;
            }
            AdController request;
            // Unless the config holds "hasgdt" as true, secondTry is preset. The first failure
            // then opens the target without a retry.
            if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "hasgdt", false)) {
                request = buildRequest();
                useCsj = true;
                secondTry = true;
            } else {
                request = buildRequest();
            }

            request.show(this.activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        AdManager instance = AdManager.getInstance();
        //检测广告控制开关是否成功获取
        try {
            // Polls every 100 ms for up to about 30 seconds, blocking the calling thread the whole
            // time.
            while(!instance.isReady() && ((end - start) <= 30*1000)) {
                try {
                    Thread.sleep(100);
                } catch (Exception e){

                }

                end = System.currentTimeMillis();
            }
        } catch (Exception exception) {

        }


        //判断广告控制开关是否获取成功
        if(instance.isReady()) {
            Logger.log("isAd>>>" + AdManager.getInstance().getConfig().toString());
            // With "isad" absent or false, the target opens straight away and no ad is requested.
            if(!JsonUtil.getBoolean(AdManager.getInstance().getConfig(), "isad", false)) {
                this.openTarget();
            } else {
                this.requestAd();
            }
        } else {
            // The configuration never became ready within the wait, so the target opens without an
            // ad.
            this.openTarget();
        }
    }
}
