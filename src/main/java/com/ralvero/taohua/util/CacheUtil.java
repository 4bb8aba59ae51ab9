/*
 * Measures and empties the app's internal cache directory, plus the external one when external
 * storage is mounted. getTotalCacheSize walks both trees recursively and formats the byte total.
 * clearAllCache deletes each directory's contents but leaves the directories themselves in place.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // Counted only when mounted. If getExternalCacheDir still returns null, getFolderSize
        // counts it as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or an I/O error, so that directory
        // counts as empty.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Recursing first empties a subdirectory before its own delete, because File.delete
            // fails on a directory that is not empty. A failed delete is ignored.
            deleteContents(file);
            file.delete();
        }
    }

    /**
     * Under one kilobyte reads "0K"; larger sizes get two decimals and KB, MB or GB.
     */
    private static String getFormatSize(long size) {
        // Example: 500 bytes gives about 0.49, which reads "0K". 1572864 bytes gives 1536, which
        // is divided once to 1.5 and reads "1.50MB".
        double kiloByte = size / 1024.0;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        // The loop stops at GB, so 2 TB reads "2048.00GB".
        while (kiloByte >= 1024 && unit < units.length - 1) {
            kiloByte /= 1024;
            unit++;
        }
        return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
