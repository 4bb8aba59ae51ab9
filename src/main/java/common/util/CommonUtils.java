/*
 * Static helpers: blank checks on strings, a config lookup that prefers system properties over a
 * file on external storage, and a batch write of string pairs into a private SharedPreferences
 * file.
 */
package common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Scanner;

/**
 * String, preference and config helpers for the value store.
 */
public class CommonUtils {

    public static boolean isBlank(String str) {
        // Whitespace-only text counts as blank, so "  " and null both give true.
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * The config named name: the system property of that name, else the file
     * .SystemConfig/name on external storage; null when neither holds it.
     */
    public static String readConfig(String name) throws FileNotFoundException {
        String config = System.getProperty(name);
        // A blank property falls through to the file only when storage is mounted; otherwise the
        // property comes back as is, possibly null or blank.
        if (isNotBlank(config) || !isExternalStorageAvailable()) {
            return config;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + name);
        if (!file.isFile()) {
            return null;
        }
        try (Scanner scanner = new Scanner(file, "UTF-8")) {
            // The \\A delimiter makes the whole file one token; an empty file has no token and
            // yields "" rather than null.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    public static void writePrefs(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
