/*
 * Keeps browser settings as static get/set pairs over one SharedPreferences file, keyed by short
 * strings: ints (cookie, zoom, ua, task, engine), one string (wallpaper) and booleans for the
 * rest. Each call fetches the file again through the given Context, so callers share state only
 * through that file and need no setup or call order. Android caches the preferences object per
 * file name within the process, so these repeated lookups stay cheap.
 */
package app.browserutil;

import android.content.Context;

/**
 * Every setting lives in one private preferences file, "setting". Keys and value types
 * must match between each setter and getter, because the defaults exist only in the getters.
 * Writes use apply(), so they return before reaching disk, but a read right after sees the new
 * value.
 */
public class SettingsStore {

    /**
     * Stored as an int, so read it back only with getCookie; writing another type under "cookie"
     * would make getInt throw ClassCastException, and the same holds for every key here.
     */
    public static void setCookie(Context context, int id) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("cookie", id).apply();
    }

    /**
     * Returns 2 until setZoom runs; the stored int comes back as is, with no range check.
     */
    public static int getZoom(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getInt("zoom", 2);
    }

    /**
     * Pairs with getUserAgent under the key "ua"; any int is accepted.
     */
    public static void setUserAgent(Context context, int id) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("ua", id).apply();
    }

    /**
     * A null str stores null, which the Android editor treats like removing the key, so
     * getWallpaper then falls back to its null default.
     */
    public static void setWallpaper(Context context, String str) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("wallpaper", str).apply();
    }

    /**
     * Null means no wallpaper was stored or it was cleared, so callers must check for it before
     * use.
     */
    public static String getWallpaper(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString("wallpaper", null);
    }

    /**
     * ssl and http default to false, unlike camera, record, storage, location, download, contact,
     * screen and refresh, which default to true.
     */
    public static boolean isSslEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("ssl", false);
    }

    public static boolean isHttpEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("http", false);
    }

    public static boolean isCameraEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("camera", true);
    }

    public static boolean isRefreshEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("refresh", true);
    }

    public static boolean isRecordEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("record", true);
    }

    public static boolean isStorageEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("storage", true);
    }

    public static boolean isLocationEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("location", true);
    }

    /**
     * Reads "extapp", the key setExternalAppEnabled writes; defaults to false.
     */
    public static boolean isExternalAppEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("extapp", false);
    }

    public static boolean isDownloadEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("download", true);
    }

    /**
     * False by default, like ssl, http and extapp.
     */
    public static boolean isIncognitoEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("incognito", false);
    }

    public static boolean isContactEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("contact", true);
    }

    public static boolean isScreenEnabled(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("screen", true);
    }

    /**
     * Default 0, as for getCookie and getEngine, so a fresh install reports 0 for all three.
     */
    public static int getUserAgent(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getInt("ua", 0);
    }

    public static int getCookie(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getInt("cookie", 0);
    }

    /**
     * Default 3; with zoom's 2 it is one of only two int settings whose default is not 0.
     */
    public static int getTask(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getInt("task", 3);
    }

    public static void setTask(Context context, int i) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("task", i).apply();
    }

    /**
     * Any int is stored; getEngine returns it unchanged, so the valid range is kept only by
     * whoever reads it.
     */
    public static void setEngine(Context context, int i) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("engine", i).apply();
    }

    public static int getEngine(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getInt("engine", 0);
    }

    /**
     * Each setter opens its own editor and applies one key, so changing several settings means
     * several separate apply() calls that may reach disk independently.
     */
    public static void setSslEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("ssl", flag).apply();
    }

    public static void setHttpEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("http", flag).apply();
    }

    public static void setCameraEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("camera", flag).apply();
    }

    public static void setRecordEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("record", flag).apply();
    }

    public static void setStorageEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("storage", flag).apply();
    }

    public static void setLocationEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("location", flag).apply();
    }

    public static void setExternalAppEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("extapp", flag).apply();
    }

    public static void setIncognitoEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("incognito", flag).apply();
    }

    public static void setContactEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("contact", flag).apply();
    }

    public static void setScreenEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("screen", flag).apply();
    }

    public static void setDownloadEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("download", flag).apply();
    }

    /**
     * isRefreshEnabled defaults to true, so passing false here is the only way in this class to
     * turn refresh off.
     */
    public static void setRefreshEnabled(Context context, boolean flag) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("refresh", flag).apply();
    }

    /**
     * Pairs with getZoom, which returns 2 if this was never called.
     */
    public static void setZoom(Context context, int i) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("zoom", i).apply();
    }
}
