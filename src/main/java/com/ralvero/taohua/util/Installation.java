/*
 * Supplies an identifier per installation, kept in a file in the app's internal files directory,
 * plus device model, manufacturer, OS release and a phone-or-pad label. id writes a random UUID to
 * the file only when it is absent, reads it back and caches the text in sID, so later calls return
 * the same value without touching the file.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {

    private static String sID = null;
    private static final String INSTALLATION = "INSTALLATION";

    /**
     * 获取安装唯一标识
     */
    public synchronized static String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(),
                    INSTALLATION);
            try {
                if (!installation.exists())
                    writeInstallationFile(installation);
                // The value is read back from the file rather than taken from the write, so an id
                // written by an earlier run is reused.
                sID = readInstallationFile(installation);
            } catch (Exception e) {
                // Any I/O error is rethrown unchecked and sID stays null, so the next call tries
                // again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取厂商
     */
    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 获取手机系统
     */
    public static String getOsModel(Context context) {
        String os = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only PHONE_TYPE_NONE is labelled a pad; every other phone type counts as a phone,
            // and if the lookup throws, null is returned.
            switch (telephonyManager.getPhoneType()) {
                case TelephonyManager.PHONE_TYPE_NONE:
                    os = "android pad";
                    break;
                default:
                    os = "android phone";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return os;
    }

    /**
     * ROM 手机系统版本
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    private static String readInstallationFile(File installation)
            throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The whole file is read at once; a UUID string is 36 bytes, so its length fits the int
        // cast.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation)
            throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }
}
