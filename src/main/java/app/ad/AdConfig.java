/*
 * Holds ad settings shared as statics and builds the ad config url from the host found in a
 * bundled properties asset.
 */
package app.ad;

import java.io.InputStream;
import java.util.Properties;

import app.ads.AdManager;
import app.util.Logger;

public class AdConfig {
    /** Sent as sdkv with the config request. */
    public static final String VER = "1.0";
    /** The shipped setting that names the config server: assets/ad_config.properties, key host. */
    public static final String SETTINGS_FILE = "ad_config.properties";
    public static final String CONFIG_PATH = "/adconfig";

    public static String oaid = "";
    /** True while a full-screen ad is on screen. */
    public static boolean fullScreenAdShowing = false;

    /**
     * Reads the asset on every call. If it cannot be opened or parsed, the error is logged and the
     * host is empty, so only "/adconfig" is returned; a host "h" gives "h/adconfig".
     */
    public static String buildFullUrl() {
        Properties settings = new Properties();
        try (InputStream is = AdManager.getInstance().getContext().getAssets().open(SETTINGS_FILE)) {
            settings.load(is);
        } catch (Exception e) {
            Logger.log("ad config settings:" + e.getMessage());
        }
        return settings.getProperty("host", "") + CONFIG_PATH;
    }
}
