/*
 * Thin entry point: builds a SplashAdLoader for the activity and listener, runs it at once and
 * keeps no reference to it.
 */
package ad.reward;

import android.app.Activity;

import app.ad.AdLoadListener;
import app.ads.SplashAdLoader;

public class RewardVideoUtil {
    /**
     * Requests the reward video of the config at once (with its one retry); the listener hears
     * when no video could be shown.
     */
    public static void showRewardVideo(Activity activity, AdLoadListener listener) {
        new SplashAdLoader(activity, listener).run();
    }
}
