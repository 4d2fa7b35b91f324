package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class MarketUtil {

    public static void openMarket(Activity activity) {
        // The package name, not the process name, which carries a suffix in a secondary process.
        final String pname = activity.getPackageName();
        if (pname == null || pname.equals("")) {
            return;
        }
        Uri uri = Uri.parse(String.format("market://details?id=%s", pname));
        if (canHandle(activity, uri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK opens the store in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public static  String getProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        // Returns an empty string when no running process entry has this pid.
        return "";
    }

    public static boolean canHandle(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        // True when at least one installed activity accepts the intent; without one, startActivity
        // would throw ActivityNotFoundException.
        return resolveInfoList.size() > 0;
    }
}
