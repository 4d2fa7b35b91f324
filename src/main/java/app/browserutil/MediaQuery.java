/*
 * Helpers for the file and media screens. They sample items from lists, and build intents that
 * share, install or open a file through a ShareUtils URI. They also load APK icons, render QR
 * bitmaps, and query MediaStore, turning each row into an ImageFile tagged with a numeric type.
 * Each list method runs its query on the calling thread and reads the DATA path and DATE_ADDED
 * columns. It then reverses the rows before returning.
 */
package app.browserutil;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.WriterException;

import app.model2.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import app.share.ShareUtils;

public class MediaQuery {


    /**
     * Spreads totalNeeded across the non-empty lists, then tops up from what is left. Example with
     * list sizes 5, 1 and 4 and totalNeeded 7: base is 2 and remainder is 1, so the quotas are 3,
     * 2, 2, capped to 3, 1, 2, giving 6 picks. The missing item is drawn at random from the 4
     * elements not yet chosen. The result is grouped list by list, with top-up items at the end.
     * It holds fewer than totalNeeded items when all the lists together are too small.
     */
    public static <T> List<T> pickRandomItems(List<List<T>> lists, int totalNeeded) {
        if (lists == null || lists.isEmpty() || totalNeeded <= 0) return new ArrayList<>();
        List<List<T>> valid = lists.stream().filter(MediaQuery::isNotEmpty).collect(Collectors.toList());
        if (valid.isEmpty()) return new ArrayList<>();
        int n = valid.size();
        Random rnd = new Random();
        List<T> result = new ArrayList<>();
        // 均分份额（向下取整），剩余 remainder 分配到前 remainder 个列表
        int base = totalNeeded / n;
        int remainder = totalNeeded % n;
        // 预计算每个列表的首选配额
        int[] quota = new int[n];
        for (int i = 0; i < n; i++) {
            quota[i] = base + (i < remainder ? 1 : 0);
            // 防止配额超过该列表大小
            quota[i] = Math.min(quota[i], valid.get(i).size());
        }
        // 尝试从每个列表取出配额个随机元素
        for (int i = 0; i < n; i++) {
            List<T> list = valid.get(i);
            int take = quota[i];
            // A quota can only be 0 when base is 0 and i is at or past remainder, for example 2
            // needed from 3 lists. The third list then contributes nothing in this pass.
            if (take <= 0) continue;
            // 随机拷贝并取前 take 个（避免对原列表排序或打乱）
            List<T> copy = new ArrayList<>(list);
            // The shared Random is used for every shuffle in one call; a new Random is created on
            // each call.
            Collections.shuffle(copy, rnd);
            result.addAll(copy.subList(0, take));
        }
        // 如果还没达到需求数量（因为某些列表太小），尝试从其余列表补齐
        if (result.size() < totalNeeded) {
            List<T> remaining = excludeItems(valid, result); // 所有剩余元素
            int need = totalNeeded - result.size();
            int availableRemaining = Math.min(need, remaining.size());
            if (availableRemaining > 0) {
                Collections.shuffle(remaining, rnd);
                result.addAll(remaining.subList(0, availableRemaining));
            }
        }
        return result;
    }

    /**
     * Takes a prefix of each non-empty list in order. For example, countPerList 2 on [a, b, c] and
     * [d] gives [a, b, d]. Null lists inside lists are skipped.
     */
    public static <T> List<T> takeFirstItems(List<List<T>> lists, int countPerList) {
        if (lists == null || lists.isEmpty() || countPerList <= 0) return new ArrayList<>();
        List<T> result = new ArrayList<>();
        // 从每个非空列表取前 countPerList 个元素
        for (List<T> list : lists) {
            if (list != null && !list.isEmpty()) {
                // addAll copies the elements out of the subList view, so later changes to a source
                // list do not change the result.
                result.addAll(list.subList(0, Math.min(countPerList, list.size())));
            }
        }
        return result;
    }

    /**
     * Returns every element not found in items, keeping list order and duplicates. Membership uses
     * equals and hashCode through the HashSet, so an element equal to one already picked is
     * dropped from every list. In pickRandomItems, such an element is therefore never used for the
     * top-up.
     */
    public static <T> List<T> excludeItems(List<List<T>> lists, List<T> items) {
        Set<T> set = new HashSet<>(items);
        List<T> rest = new ArrayList<>();
        for (List<T> l : lists) {
            for (T it : l) {
                if (!set.contains(it)) rest.add(it);
            }
        }
        return rest;
    }

    /**
     * Takes a raw List so it can serve as the method reference in the stream filter for any
     * element type.
     */
    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }




    public static void shareFile(Context context, File path){
        Intent it = new Intent(Intent.ACTION_SEND);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        it.setType("*/*");
        it.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(context,path));
        context.startActivity(Intent.createChooser(it,"将文件分享到"));
    }

    /**
     * Only type 1 starts the installer intent; any other value only shows a toast.
     */
    public static void installApk(Context context, File path, int type) {
        if (type == 1) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.addCategory(Intent.CATEGORY_DEFAULT);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.setDataAndType(ShareUtils.getFileUri(context, path), "application/vnd.android.package-archive");
            context.startActivity(it);
        } else Toast.makeText(context, "只能安装接收到的应用程序", Toast.LENGTH_SHORT).show();
    }

    /**
     * No MIME type is set, so the target app is resolved from the URI alone. If no activity
     * matches, the exception is caught and a toast is shown.
     */
    public static void openFile(Context context, File path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = ShareUtils.getFileUri(context, path);
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有可供打开此文件类型的应用", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static Drawable getApkIcon(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo only parses the archive and returns null when it cannot. Pointing
        // sourceDir and publicSourceDir at the file lets loadIcon read resources from an APK that
        // is not installed.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
        ApplicationInfo applicationInfo;
        if(packageInfo != null){
            applicationInfo = packageInfo.applicationInfo;
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;
            return applicationInfo.loadIcon(pm);
        }
        return null;
    }

    /**
     * Renders content as a 500x500 QR bitmap with level H error correction, UTF-8 text and a
     * one-module margin. On a WriterException the stack trace is printed and null is returned.
     */
    public static Bitmap generateQrBitmap(String content) {
        Bitmap bitmap = null;
        // 确定二维码参数
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // 获取QR编码器
        BarcodeEncoder writer = new BarcodeEncoder();
        try {
            bitmap = writer.encodeBitmap(content, BarcodeFormat.QR_CODE, 500, 500, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static List<ImageFile> listDocumentFiles(Context context) {
        List<ImageFile> list = new ArrayList<>();
        Uri fileUri = MediaStore.Files.getContentUri("external");
        // The three placeholders are bound in order to the three MIME types below, so a row
        // matches if it has any one of them.
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        String[] selectionArgs = {"application/msword", "text/plain", "application/pdf"};
        Cursor cursor = context.getContentResolver().query(fileUri, null, selection, selectionArgs, null);
        // DATE_ADDED is stored by MediaStore in seconds, not milliseconds, and is passed to
        // ImageFile unchanged.
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
            list.add(new ImageFile(5, date, new File(path)));
        }
        cursor.close();
        // No sort order is passed to the query, so the returned order is the provider's default
        // order reversed.
        Collections.reverse(list);
        return list;
    }

    public static List<ImageFile> listAudioFiles(Context context) {
        List<ImageFile> list = new ArrayList<>();
        Uri fileUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // No selection is given, so every audio row on external storage is read.
        Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
            long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_ADDED));
            list.add(new ImageFile(0, date, new File(path)));
        }
        cursor.close();
        Collections.reverse(list);
        return list;
    }

    public static List<ImageFile> listVideoFiles(Context context) {
        List<ImageFile> list = new ArrayList<>();
        Uri fileUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
            long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED));
            list.add(new ImageFile(2, date, new File(path)));
        }
        cursor.close();
        Collections.reverse(list);
        return list;
    }

    public static List<ImageFile> listZipFiles(Context context) {
        List<ImageFile> list = new ArrayList<>();
        Uri fileUri = MediaStore.Files.getContentUri("external");
        // The raw column name "mime_type" is the value of FileColumns.MIME_TYPE, so this filter
        // matches the one used for documents.
        Cursor cursor = context.getContentResolver().query(fileUri, null, "mime_type=?", new String[]{"application/zip"}, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
            list.add(new ImageFile(3, date, new File(path)));
        }
        cursor.close();
        Collections.reverse(list);
        return list;
    }

    public static List<ImageFile> listApkFiles(Context context) {
        List<ImageFile> list = new ArrayList<>();
        Uri fileUri = MediaStore.Files.getContentUri("external");
        Cursor cursor = context.getContentResolver().query(fileUri, null, "mime_type=?", new String[]{"application/vnd.android.package-archive"}, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
            // The icon is parsed for each row on the calling thread, so the cost grows with the
            // number of APKs found. A null icon is passed through as is.
            Drawable drawable = getApkIcon(context, path);
            Log.e("apk info",path);
            list.add(new ImageFile(4, date, new File(path),drawable));
        }
        cursor.close();
        Collections.reverse(list);
        return list;
    }

    public static List<ImageFile> listImageFiles(Context context) {
        List<ImageFile> list = new ArrayList<>();
        Uri fileUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Like audio and video, this reads every image row without a filter.
        Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
            list.add(new ImageFile(1, date, new File(path)));
        }
        cursor.close();
        Collections.reverse(list);
        return list;
    }
}
