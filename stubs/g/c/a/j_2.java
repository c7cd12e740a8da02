/* Stand-in for the permission library's request under its shrunk name: reports the system's current grants and opens the app's settings page. */
package g.c.a;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class j_2 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Activity activity) {
        this.activity = activity;
    }

    public static j_2 j(Activity activity) {
        return new j_2(activity);
    }

    public j_2 e(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void f(d_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean isGranted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            (isGranted ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.a(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.b(denied, false);
        }
    }

    /** Opens the app's settings page, where the refused permissions can be granted. */
    public static void h(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
