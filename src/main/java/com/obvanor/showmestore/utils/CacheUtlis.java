package com.obvanor.showmestore.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache directories (internal and external; Glide's image cache
 * lives in the internal one).
 */
public class CacheUtlis {

    public static String getCacheSizeStr(Context context) {
        return StringUtils.getSizeStr(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    /** Deletes what the directory holds; the directory itself stays. */
    private static void delete(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) delete(child);
            child.delete();
        }
    }
}
