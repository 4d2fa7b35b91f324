package app.browserutil;

import android.content.Context;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public class StorageUtils {

    /**
     * Calls StorageManager.getVolumePaths by reflection because it is not public API. Any failure
     * is logged and returns null.
     */
    public static String[] getVolumePaths(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // 获取StorageManager类对象
            Class<?> clazz = sm.getClass();
            // 获取getVolumePaths方法
            Method getVolumePathsMethod = clazz.getMethod("getVolumePaths");
            // 调用getVolumePaths方法获取存储卷路径数组
            return (String[]) getVolumePathsMethod.invoke(sm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns {total, used} in bytes. Every volume overwrites both entries, so the result
     * describes the last path returned; with no paths (or null from getVolumePaths) both are 0.
     */
    public static long[] getStorageSpace(Context context) {
        long[] space = new long[2];
        String[] paths = getVolumePaths(context);
        // 遍历所有的存储卷路径
        for (String volumePath : paths != null ? paths : new String[0]) {
            File file = new File(volumePath);
            StatFs statFs = new StatFs(file.getPath());
            // 计算存储卷的总大小
            long totalSize = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // 计算可用空间
            long availableSize = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            Log.e("storage size", "tot " + totalSize + "  ava " + availableSize);
            space[0] = totalSize;
            // Used space is total minus available: 64 GB total with 20 GB available gives 44 GB.
            space[1] = totalSize - availableSize;
        }
        return space;
    }
}
