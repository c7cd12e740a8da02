/* Stand-in for the XXPermissions request: asks the system for the permissions not yet granted (through the activity's ActivityResultRegistry), reports its answer, and opens the app's settings page. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static int requests;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** Permissions already granted answer at once; the others are asked of the system first. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            report(callback, Collections.emptyMap());
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions#" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), answer -> {
                    launcher.get(0).unregister();
                    report(callback, answer);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private void report(OnPermissionCallback callback, Map<String, Boolean> answer) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            Boolean answered = answer.get(permission);
            boolean isGranted = answered != null ? answered
                    : activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            (isGranted ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // neverAskAgain is always false here, whereas XXPermissions reports whether a refused
            // permission can no longer be asked for.
            callback.onDenied(denied, false);
        }
    }

    /** Opens the app's settings page, where the refused permissions can be granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The list is ignored here and the app details page always opens; XXPermissions picks the
        // settings page from the permissions.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
