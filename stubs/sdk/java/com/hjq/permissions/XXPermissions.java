// Stand-in for XXPermissions in this build: checks the real Android permissions, asks for the missing ones
// through the activity's result registry (all-files access through its settings page) and reports the outcome.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Reports at once when nothing is missing; otherwise once the user has answered the request. */
    public void request(OnPermissionCallback callback) {
        List<String> denied = denied();
        if (denied.isEmpty() || !(context instanceof ComponentActivity)) {
            report(callback, false);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        String key = "XXPermissions#" + REQUESTS.incrementAndGet();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // When all-files access is among the missing permissions on Android 11 or later, only its
        // settings page opens and the other missing permissions are never asked in that request,
        // whereas XXPermissions goes on to ask them as well.
        if (denied.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityResultLauncher<Intent> settings = registry.register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> answered(launcher[0], callback, false));
            launcher[0] = settings;
            settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityResultLauncher<String[]> ask = registry.register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> answered(launcher[0], callback, true));
            launcher[0] = ask;
            ask.launch(denied.toArray(new String[0]));
        }
    }

    private void answered(ActivityResultLauncher<?> launcher, OnPermissionCallback callback, boolean askedAtRuntime) {
        launcher.unregister();
        report(callback, askedAtRuntime);
    }

    /** never: asked at runtime and the system will not ask again (no rationale to show). */
    private void report(OnPermissionCallback callback, boolean askedAtRuntime) {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        boolean never = askedAtRuntime;
        for (String permission : denied) {
            never = never && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
        }
        callback.onDenied(denied, never);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean granted(Context context, String permission) {
        // Below Android 11 the stub checks MANAGE_EXTERNAL_STORAGE, and asks for it, as an
        // ordinary runtime permission, whereas XXPermissions uses the read and write external
        // storage permissions in its place there.
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
