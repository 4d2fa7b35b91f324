/*
 * Logs and returns true; it returns false only if the logging call throws.
 */
package app.util;

public class AdChecker {
    public static boolean containsAds() {
        try {
            Logger.log("包含广点通广告....");
            return true;
        } catch (Exception e) {
            Logger.log("不包含广点通广告....");
            return false;
        }
    }
}
