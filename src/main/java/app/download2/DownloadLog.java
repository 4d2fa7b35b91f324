/*
 * Logs messages at error level under one tag, only while the static debug flag is true.
 */
package app.download2;

import android.util.Log;

public class DownloadLog {
    public static boolean debug = false;
    public static final String TAG = "QDownload";

    public static void print(String s) {
        if (debug) {
            Log.e(TAG, "" + s);
        }
    }
}
