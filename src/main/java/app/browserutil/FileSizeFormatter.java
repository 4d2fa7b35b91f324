/*
 * Static helpers for file sizes, url checks, sharing, copying to the clipboard and opening files.
 * Sizing and sharing are delegated; the rest call platform APIs directly.
 */
package app.browserutil;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.widget.Toast;

import app.share.ShareUtils;

import java.io.File;

/**
 * The file and text helpers the download list and the search screen call. Sizes and sharing are
 * those of CacheUtils and MediaQuery.
 */
public class FileSizeFormatter {

    public static String formatSize(long size) {
        return CacheUtils.formatSize(size);
    }

    /**
     * True for a web address such as "http://example.com/a?b=1"; text with spaces or a host
     * without a dot is not one.
     */
    public static boolean isUrl(String text) {
        // matches() requires the whole text to be a url, not just to contain one, so a url with
        // words around it gives false.
        return Patterns.WEB_URL.matcher(text).matches();
    }

    /** True when the text starts with a scheme and "://", as "https://" does. */
    public static boolean hasScheme(String text) {
        return text.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*://.*");
    }

    public static void shareFile(Context context, File file) {
        MediaQuery.shareFile(context, file);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the primary clip held, under the label "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Views the file as the given type; a toast tells when no app opens it. */
    public static void openFile(Context context, File file, String mimeType) {
        // NEW_TASK lets a non-activity context start the viewer.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ShareUtils.setIntentFileAndType(context, intent, mimeType, file, false);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可供打开此文件类型的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
