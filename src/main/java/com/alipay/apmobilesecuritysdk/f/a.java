/*
 * Stores and reads encrypted string values under a name and key, in one of two stores picked by
 * the overload. One store is Android SharedPreferences; the other is a JSON object whose text
 * comes from CommonUtils.readConfig and is written back both as a system property and as a file on
 * external storage. Every value passes through CryptoUtils with the key from CryptoUtils.getKey(),
 * so readers only work on entries that the matching writer encrypted. All failures are swallowed:
 * readers then return null and writers do nothing.
 */
package com.alipay.apmobilesecuritysdk.f;

import common.util.CommonUtils;
import security.crypto.CryptoUtils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

public class a {


    /**
     * Returns null when the context is null, when name or key is blank, when the stored value is
     * blank, or when reading or decrypting throws.
     */
    public static String a(Context context, String name, String key) {
        String result = null;
        if (context != null && !CommonUtils.isBlank(name) && !CommonUtils.isBlank(key)) {
            try {
                // The "" default sends a missing key into the blank check below.
                String string = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
                if (!CommonUtils.isBlank(string)) {
                    result = CryptoUtils.decrypt(CryptoUtils.getKey(), string);
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    /**
     * Holds the same class lock as the JSON writer below, so a read never runs in the middle of
     * that writer's read-modify-write. A missing key makes JSONObject.getString throw, which is
     * caught, so the result is null.
     */
    public static String a(String name, String key) {
        synchronized (a.class) {
            String str = null;
            if (!(CommonUtils.isBlank(name) || CommonUtils.isBlank(key))) {
                try {
                    String config = CommonUtils.readConfig(name);
                    if (!CommonUtils.isBlank(config)) {
                        String string = new JSONObject(config).getString(key);
                        if (!CommonUtils.isBlank(string)) {
                            str = CryptoUtils.decrypt(CryptoUtils.getKey(), string);
                        }
                    }
                } catch (Throwable e) {
                }
            }
            return str;
        }
    }

    /**
     * Encrypts the value before handing a one-entry map to writePrefs, so the SharedPreferences
     * reader above can decrypt it with the same key.
     */
    public static void a(Context context, String name, String key, String value) {
        if (!CommonUtils.isBlank(name) && !CommonUtils.isBlank(key) && context != null) {
            try {
                String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), value);

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(key, encrypted);

                CommonUtils.writePrefs(context, name, hashMap);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Works as read-modify-write: the current JSON is loaded, the key is added or replaced, and
     * the whole object is written out again, so other keys are kept. If the stored text is not
     * valid JSON, a new empty object replaces it and its old content is lost.
     */
    public static void a(String name, String key, String value) {
        synchronized (a.class) {
            if (!CommonUtils.isBlank(name)) {
                if (CommonUtils.isBlank(key)) {
                    return;
                }
                try {
                    String config = CommonUtils.readConfig(name);
                    JSONObject json;
                    if (CommonUtils.isNotBlank(config)) {
                        try {
                            json = new JSONObject(config);
                        } catch (Exception e) {
                            json = new JSONObject();
                        }
                    } else {
                        json = new JSONObject();
                    }
                    json.put(key, CryptoUtils.encrypt(CryptoUtils.getKey(), value));
                    String data = json.toString();
                    try {
                        // A failure to set the system property is ignored, so the file write below
                        // still runs.
                        System.setProperty(name, data);
                    } catch (Throwable e) {
                    }
                    if (CommonUtils.isExternalStorageAvailable()) {
                        // Resolves to <external storage>/.SystemConfig/<name>, written whole with
                        // the new JSON.
                        String path = ".SystemConfig" + File.separator + name;
                        try {
                            if (CommonUtils.isExternalStorageAvailable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                // Creates the .SystemConfig folder first, because FileWriter
                                // cannot create a file in a folder that does not exist.
                                file.getParentFile().mkdirs();
                                try (FileWriter writer = new FileWriter(file)) {
                                    writer.write(data);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
    }
}
