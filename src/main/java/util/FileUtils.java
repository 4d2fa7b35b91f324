/*
 * Builds FileItem lists from two sources. One is MediaStore queries, newest first, keeping only
 * rows whose path exists. The other is a recursive directory walk that matches extensions. The
 * three query methods differ only in content URI and in the type code they stamp, which matches
 * FileItem's codes 0 to 2. shareFile hands one file to a share chooser through a URI from
 * ShareUtils.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.share.ShareUtils;
import fileselector.model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The file selector's scans: MediaStore queries for audio, images and video, and a directory walk
 * by extension for documents and archives.
 */
public class FileUtils {

    public static List<FileItem> queryAudios(Context context) {
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 0);
    }

    public static List<FileItem> queryImages(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
    }

    public static List<FileItem> queryVideos(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
    }

    /**
     * Rows whose file no longer exists are left out.
     */
    private static List<FileItem> query(Context context, Uri uri, int type) {
        List<FileItem> list = new ArrayList<>();
        // Only the path and MIME columns are asked for, so index 0 below is the path and index 1
        // the MIME type.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor yields an empty list instead of an exception.
        if (cursor == null) return list;
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(0));
            if (file.exists()) list.add(new FileItem(file, type, cursor.getString(1)));
        }
        // Closing after the loop releases the cursor only on the normal path.
        cursor.close();
        return list;
    }

    /**
     * Adds to out every file under dir whose name ends in "." + ext or "." + ext2 (ext2 may be
     * null), ignoring case.
     */
    public static void scanFiles(File dir, List<FileItem> out, String ext, String ext2, int type, String mime) {
        // listFiles returns null when dir is not a readable directory, which ends that branch
        // without error.
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                scanFiles(file, out, ext, ext2, type, mime);
            } else {
                // Only the name is lowered, so ext and ext2 must be lower case to match;
                // "Report.PDF" matches ext "pdf".
                String name = file.getName().toLowerCase();
                // The dot keeps ext "pdf" from matching a name such as "mypdf".
                if (name.endsWith("." + ext) || (ext2 != null && name.endsWith("." + ext2))) {
                    // Every match gets the same type and mime passed in, whatever its own
                    // extension.
                    out.add(new FileItem(file, type, mime));
                }
            }
        }
    }

    public static void shareFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets any app that accepts a stream appear. The read-grant flag lets
        // the chosen app open the content URI.
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(context, file));
        // The chooser title is a fixed string, not a string resource.
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
