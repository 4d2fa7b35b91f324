/*
 * Turns files into content URIs through the androidx FileProvider, using the app's package name
 * plus ".android7.fileprovider" as authority, and sets them on intents with read and optional
 * write grant flags.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class ShareUtils {

    /**
     * Adds the flags to the intent and grants them explicitly to the package of each activity that
     * resolves it with MATCH_DEFAULT_ONLY, so set the intent's action and data first.
     */
    public static void grantUriPermissions(Context context, Intent intent, Uri uri, boolean writeAccess) {
        int mode = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (writeAccess) {
            mode |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        intent.addFlags(mode);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfoList =
                pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resInfo : resInfoList) {
            String packageName = resInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, mode);
        }
    }

    public static Uri getFileUri(Context context, File file) {
        return buildFileUri(context, file);
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException for a file outside the paths
     * configured for that authority.
     */
    public static Uri buildFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context,
                context.getPackageName() + ".android7.fileprovider",
                file);
    }

    public static void setIntentFileAndType(Context context, Intent intent, String type, File file, boolean writeAccess) {
        // setDataAndType is used because setData alone clears any type already on the intent.
        intent.setDataAndType(getFileUri(context, file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (writeAccess) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }


    public static void setIntentFile(Context context, Intent intent, File file, boolean writeAccess) {
        // setData clears any type set on the intent before, leaving it with data only.
        intent.setData(getFileUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (writeAccess) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

}
