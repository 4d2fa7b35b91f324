/*
 * Measures and empties the app's cache and files directories away from the main thread. Each async
 * entry point queues work on one shared single-thread executor, so size scans and deletions run
 * one at a time, in the order they were submitted. Sizes and completion callbacks are posted back
 * to the main looper. The recursive helpers walk directory trees, either summing file lengths or
 * deleting children before their parent.
 */
package app.browserutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheUtils {
    /**
     * With one worker thread, a size scan queued after a clear always sees the directory already
     * emptied.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @SuppressLint("DefaultLocale")
    public static String formatSize(long size) {
        if (size <= 0) return "0B";
        final String[] units = new String[]{"B", "KB", "MB", "GB"};
        // digitGroups picks the unit. For 1536 bytes, log10(1536)/log10(1024) ≈ 1.06, which
        // truncates to 1, giving 1536/1024 = "1.50 KB". For 1000 bytes it truncates to 0, giving
        // "1000.00 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return String.format("%.2f %s", size / Math.pow(1024, digitGroups), units[digitGroups]);
    }

    /**
     * 在后台线程计算缓存和文件大小。
     *
     * @param context  上下文
     * @param callback 在主线程回调单位为 bytes 的大小
     */
    public static void calcCacheSizeAsync(Context context, SizeCallback callback) {
        executor.execute(() -> calculateSizes(context, callback));
    }

    public static void calculateSizes(Context context, SizeCallback callback) {
        long cache = calculateDirSize(context.getCacheDir());
        long files = calculateDirSize(context.getFilesDir());
        // Both sizes are computed even when callback is null; the check only skips the post to the
        // main thread.
        if (callback != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> notifySizes(callback, cache, files));
        }
    }

    public static void notifySizes(SizeCallback callback, long cache, long files) {
        callback.onSizeCalculated(cache, files);
    }

    public static long calculateDirSize(File dir) {
        long size = 0;
        // A missing directory, or a listFiles() call that returns null, counts as 0 bytes. Only
        // file lengths are summed, never directory entries themselves.
        if (dir == null || !dir.exists()) return 0;
        File[] children = dir.listFiles();
        if (children == null) return 0;
        for (File f : children) {
            if (f.isDirectory()) size += calculateDirSize(f);
            else size += f.length();
        }
        return size;
    }

    public static void clearCacheAsync(Context context, Runnable callbackOnDone) {
        executor.execute(() -> clearCacheDir(context, callbackOnDone));
    }

    public static void clearFilesDirAsync(Context context, Runnable callbackOnDone) {
        executor.execute(() -> clearFilesDir(context, callbackOnDone));
    }

    public static void clearCacheDir(Context context, Runnable callbackOnDone) {
        File dir = context.getCacheDir();
        // clearDirectory removes the contents but keeps the root directory itself, so getCacheDir
        // and getFilesDir still point at existing folders.
        clearDirectory(dir);
        // The callback is posted even if some deletions failed, because the results of File.delete
        // are not checked.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> notifyCacheCleared(callbackOnDone));
    }

    public static void clearFilesDir(Context context, Runnable callbackOnDone) {
        File dir = context.getFilesDir();
        clearDirectory(dir);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> notifyFilesCleared(callbackOnDone));
    }

    public static void clearDirectory(File dir) {
        if (dir == null || !dir.exists()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) deleteRecursive(f);
            else f.delete();
        }
    }

    /**
     * Children are deleted before the directory itself, since File.delete fails on a directory
     * that is not empty.
     */
    public static void deleteRecursive(File dir) {
        if (dir == null || !dir.exists()) return;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File f : children) {
                if (f.isDirectory()) deleteRecursive(f);
                else f.delete();
            }
        }
        dir.delete();
    }


    public interface SizeCallback {
        void onSizeCalculated(long cacheBytes, long filesBytes);
    }

    public static void notifyCacheCleared(Runnable callbackOnDone) {
        if (callbackOnDone != null) callbackOnDone.run();
    }

    public static void notifyFilesCleared(Runnable callbackOnDone) {
        if (callbackOnDone != null) callbackOnDone.run();
    }

}
