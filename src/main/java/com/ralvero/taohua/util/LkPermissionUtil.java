/*
 * Checks storage access and asks for it when missing, choosing the permission by Android version:
 * all-files access from Android 11 (R) on, read and write external storage below it.
 * getPermissionStates runs the caller's callback only when access is already there. Otherwise it
 * hands off to ReadOrWritePremission, and neither request path calls that callback afterward. On
 * Android 11 and later the request waits for the dialog helper to fire its registered listener.
 */
package com.ralvero.taohua.util;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class LkPermissionUtil {
    private static LkPermissionUtil mLkPermissionUtil;

    /**
     * Lazily creates the single instance; it holds no state, so every caller gets the same
     * behavior from it.
     */
    public static LkPermissionUtil getLkPermissionUtil() {
        if (mLkPermissionUtil == null) {
            synchronized (SpUtil.class) {
                mLkPermissionUtil = new LkPermissionUtil();
            }
        }
        return mLkPermissionUtil;
    }

    public void getPermissionStates(final Activity context, final IpermissionStates ipermissionStates) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ReadOrWritePremission(context);
            } else {
                if (ipermissionStates != null) {
                    ipermissionStates.getPermission();
                }
            }
        } else {
            // A request is made only when neither read nor write is granted; holding either one
            // counts as access and runs the callback.
            if (!XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                !XXPermissions.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ReadOrWritePremission(context);
            } else {
                if (ipermissionStates != null) {
                    ipermissionStates.getPermission();
                }
            }
        }


    }

    public static void ReadOrWritePremission(final Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Shows the dialog first and then registers the listener; the request runs only when
            // SuccessDialogUtil calls isPermission.
            SuccessDialogUtil.permissionDialog(context);
            SuccessDialogUtil.setiPermission(new SuccessDialogUtil.IPermission() {
                @Override
                public void isPermission() {
                    XXPermissions option = XXPermissions.with(context);
                    option.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    option.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, boolean all) {

                        }

                        @Override
                        public void onDenied(List<String> data, boolean never) {

                        }
                    });
                }
            });
        } else {
            XXPermissions option = XXPermissions.with(context);
            option.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            option.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Both storage permissions are requested together; the result callbacks here take no
            // action.
            option.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {

                }

                @Override
                public void onDenied(List<String> data, boolean never) {

                }
            });
        }
    }

    public interface IpermissionStates {

        void getPermission();
    }
}
