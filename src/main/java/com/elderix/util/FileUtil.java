/*
 * Builds absolute paths in the app's cache directory, using the external cache when external
 * storage is mounted and the internal cache otherwise; only a path is returned and no file is
 * created.
 */
package com.elderix.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * check if external storage is mounted.
     */
    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * get directory for cache file.
     */
    private static File getCacheDirectory(Context context) {
        File cacheDir;

        if (isExternalStorageMounted()) {
            cacheDir = context.getExternalCacheDir();
        }
        else {
            cacheDir = context.getCacheDir();
        }

        return cacheDir;
    }

    /**
     * get cache file path.
     */
    public static String getCacheFilePath(Context context, String fileName) {
        return new File(getCacheDirectory(context), fileName).getAbsolutePath();
    }

    /**
     * new picture file path name.
     */
    public static String newPictureFilePath(Context context) {
        // The name is "picture_" plus the current millisecond time with no extension, so two calls
        // in the same millisecond give the same path.
        return new File(getCacheDirectory(context), "picture_"
                + System.currentTimeMillis()).getAbsolutePath();
    }
}
