/*
 * Sets up process-wide state when the application starts: it opens the browser database, builds
 * storage paths, records permission grants, assembles the search engine URL list, configures
 * downloads and starts analytics. These values live in public static fields that other code reads
 * after onCreate has run. A nested lifecycle callback keeps a count of started activities, and
 * when the app returns to the foreground on any screen except the splash screen it may show an ad.
 */
package com.oblafen.horsebrowser;

import app.util2.AppUtils;

import app.browserutil.SettingsStore;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.model2.ConfigItem;

import app.database.BrowserDao;
import app.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import download.DownloadConfig;
import download.DownloadManager;

public class MainApp extends Application {
    /**
     * Filled from the uri_ignore_list resource array in onCreate.
     */
    public static String[] uriIgnoreArray;
    /**
     * Number of activities that have been started but not yet stopped, so zero means the app is in
     * the background.
     */
    public static int activityCount = 0;

    /**
     * Post-decrement, so the value returned is the count before it changes.
     */
    public static int decrementActivityCount() {
        return activityCount--;
    }

    public static int getActivityCount() {
        return activityCount;
    }

    /**
     * Post-increment, so the value returned is the count before it changes.
     */
    public static int incrementActivityCount() {
        return activityCount++;
    }

    /**
     * Only the started and stopped callbacks do anything; together they keep activityCount
     * balanced.
     */
    public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public ActivityLifecycleTracker() {
        }

        public void onActivityStarted(Activity activity) {
            // The count is increased before it is read, so the check below sees the new value; a
            // count of 1 means no other activity was started.
            MainApp.incrementActivityCount();
            // first visible activity after the app came to the foreground
            if (MainApp.getActivityCount() == 1) {
                // The screen is matched by its simple class name, so renaming that class would let
                // an ad be offered there.
                if (!activity.getClass().getSimpleName().equals("SplashActivity")) {
                    AppUtils.maybeShowAd(activity);
                }
            }


        }

        public void onActivityStopped(Activity activity) {
            MainApp.decrementActivityCount();

        }
    }


    /**
     * Name strings for settings changes; the trailing comments say which setting each one
     * concerns.
     */
    public final static String HOT_ACTION_CHANGED = "HOT_ACTION_CHANGED";
    public final static String SETTING_ZOOM_CHANGED = "SETTING_ZOOM_CHANGED";// 网页缩放


    public final static String SETTING_UA_CHANGED = "SETTING_UA_CHANGED"; // 用户代理
    public final static String SETTING_ENGINE_CHANGED = "SETTING_ENGINE_CHANGED";// 搜索引擎

    public final static String SETTING_WALLPAPER_CHANGED = "SETTING_WALLPAPER_CHANGED"; // 设置壁纸
    public final static String SETTING_COOKIE_CHANGED = "SETTING_COOKIE_CHANGED"; // 允许cookie
    public final static String SETTING_SCREEN_CHANGED = "SETTING_SCREEN_CHANGED";
    public final static String SETTING_CLEAR_CHANGED = "SETTING_CLEAR_CHANGED"; // 清除设置
    public final static String SETTING_PULL_CHANGED = "SETTING_PULL_CHANGED";// 下拉刷新
    public final static String SETTING_REFRESH_CHANGED = "SETTING_REFRESH_CHANGED";// 刷新网页
    /**
     * Holds the engine URLs from resources first, then any engines stored in the database, in that
     * order.
     */
    public static List<String> searchUrls;

    public ActivityLifecycleTracker lifecycleTracker;
    /**
     * Derived in onCreate from the external storage root, for example "/storage/emulated/0" gives
     * app_path "/storage/emulated/0/MinulixBrowser" and download_save_path
     * ".../MinulixBrowser/download".
     */
    public static String root_path, image_save_path, doc_save_path, app_path, download_save_path;
    public static SQLiteDatabase sqLiteDatabase;

    /**
     * Replaced in onCreate by the channel name before it is passed to analytics.
     */
    public static String INITCHANNEL = "adtest1202";
    /**
     * Permission results are checked once in onCreate and are not updated here if the user changes
     * a grant later.
     */
    public static boolean permission_camera;
    public static boolean permission_location;
    public static boolean permission_contact;
    public static boolean permission_file;
    public static boolean permission_record;

    @Override
    public void onCreate() {
        super.onCreate();
        INITCHANNEL=AppUtils.getChannelName(getApplicationContext());
        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext(), "browser.db", null, 1);
        // One writable handle, opened once and shared through the static field.
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        root_path = Environment.getExternalStorageDirectory().getAbsolutePath();
        searchUrls = new ArrayList<>();
        app_path = root_path + "/MinulixBrowser";
        doc_save_path = app_path + "/docs";
        image_save_path = app_path + "/image";
        download_save_path = app_path + "/download";
        uriIgnoreArray = getResources().getStringArray(R.array.uri_ignore_list);
        permission_file = isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission_camera = isGranted(Manifest.permission.CAMERA);
        permission_contact = isGranted(Manifest.permission.WRITE_CONTACTS);
        permission_location = isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        permission_record = isGranted(Manifest.permission.RECORD_AUDIO);

        final String[] searchEngine = getResources().getStringArray(R.array.search_engine_list);
        List<ConfigItem> searchList = BrowserDao.queryEngines(sqLiteDatabase);
        searchUrls.addAll(Arrays.asList(searchEngine));
        for (ConfigItem searchModel : searchList) {
            searchUrls.add(searchModel.getUrl());
        }


        // The task setting from SettingsStore is used both as the task value and as the maximum
        // task count; timeouts are in milliseconds.
        DownloadConfig downloadConfig = new DownloadConfig.Builder()
                .setConnectTimeout(10000)
                .setReadTimeout(10000)
                .setTask(SettingsStore.getTask(this))
                .setThreadCount(3)
                .setLogEnabled(true)
                .setMaxTasks(SettingsStore.getTask(this))
                .setDownloadPath(download_save_path)
                .build();
        // The configuration is installed globally just before DownloadManager.init is called.
        DownloadConfig.setInstance(downloadConfig);

        DownloadManager.init(this);
        lifecycleTracker = new ActivityLifecycleTracker();
        registerActivityLifecycleCallbacks(lifecycleTracker);
        // Uses the channel name read at the start of onCreate.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", INITCHANNEL);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }


}
