/*
 * Static helpers over Android APIs for device and screen facts, the soft keyboard and runtime
 * permissions. Permission requests go through requestPermissions, which calls the Activity method
 * by reflection with the shared permissionRequestCode, so a result handler can match that code via
 * getPermissionRequestCode. Screen sizes come from the display metrics. fillDeviceInfo writes
 * device fields into a JSON object through JsonUtil, which skips null values. The permission, ID
 * and JSON helpers catch their own exceptions and fall back to doing nothing or returning an empty
 * value.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Returns a fixed build code constant rather than one read at run time.
 */
public class DeviceUtil { public static int getBuildCode(){
return 0x000000b6;
}

    /**
     * Public and mutable: requestPermissions sends whatever value this holds at call time, and
     * getPermissionRequestCode returns the same field, so a change here affects both sides of the
     * match.
     */
    public static int permissionRequestCode = 0x00000069;

    /**
     * The method is looked up by reflection, so a missing method or a non-Activity context quietly
     * does nothing. Results arrive with getPermissionRequestCode().
     */
    public static void requestPermissions(Context activity, String... permissions) {
        try {
            // getMethod also finds public methods inherited from Activity; the varargs array is
            // passed as a single String[] argument alongside the int code.
            Method m = ((Activity) activity).getClass().getMethod("requestPermissions", String[].class, int.class);
            if (m != null) {
                m.invoke(activity, permissions, permissionRequestCode);
            }

        } catch (Exception ignored) {

        }
    }

    public static final void hideKeyboard(Activity activity) {
        // The focused view's window token tells the input method which window's keyboard to close;
        // with no focused view nothing is hidden.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getPermissionRequestCode() {
        return permissionRequestCode;
    }

    public static String getAndroidId(Context context) {
        try {
            // Any exception from the lookup yields an empty string instead of propagating.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public static void requestPhoneStatePermission(Context activity) {
        try {
            // The permission is requested only when PackageManager reports it as not granted, and
            // any error is swallowed.
            int permissionCheck = activity.getPackageManager()
                    .checkPermission(Manifest.permission.READ_PHONE_STATE,
                            activity.getPackageName());
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                DeviceUtil.requestPermissions(activity, Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Exception e) {

        }
    }

    public static float getScreenWidthDp(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // A non-positive density falls back to 1, so the division cannot give an infinite or
        // negative width.
        if (scale <= 0) {
            return context.getResources().getDisplayMetrics().widthPixels / 1 + 0.5f;
        }
        // The 0.5 is added but the float is not truncated, so 1080 px at density 3.0 returns
        // 360.5.
        return context.getResources().getDisplayMetrics().widthPixels / scale + 0.5f;
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            return (int) (pxValue / 1 + 0.5f);
        }
        // Adding 0.5 before the int cast rounds to the nearest whole: 100 px at density 2.625
        // gives 38.095 + 0.5, cast to 38.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static void fillDeviceInfo(Context context, JSONObject obj) {
        try {
            JsonUtil.putValue(obj, "auid", "");
            // Separate inner tries let a failure reading the build fields still leave the package
            // name written, and the reverse.
            try {
                JsonUtil.putValue(obj, "board", Build.BOARD);
                JsonUtil.putValue(obj, "brand", Build.BRAND);
                JsonUtil.putValue(obj, "device", Build.DEVICE);
                JsonUtil.putValue(obj, "api", Build.VERSION.SDK_INT);
                JsonUtil.putValue(obj, "model", Build.MODEL);
            } catch (Exception ignored) {

            }
            try {
                JsonUtil.putValue(obj, "pgname", context.getPackageName());
            } catch (Exception ignored) {

            }
            // These keys, like auid, are written as empty strings, because putValue skips only
            // null values, not empty ones.
            JsonUtil.putValue(obj, "iccid", "");
            JsonUtil.putValue(obj, "imsi", "");
            JsonUtil.putValue(obj, "imei", "");
        } catch (Exception e) {

        }
    }

    public static int getTotalHeight(Context context) {
        // The float status bar height is added, and then the cast truncates the sum, e.g. 2160 +
        // 63.0 gives 2223.
        return (int) (getScreenHeight(context) + getStatusBarHeight(context));
    }

    public static float getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getApplicationContext().getResources().getIdentifier(
                "status_bar_height",
                "dimen",
                "android");
        // getIdentifier returns 0 when the system dimen is absent, which gives a height of 0.
        return resourceId > 0 ?
                context.getApplicationContext().getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
