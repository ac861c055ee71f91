/*
 * Permission helpers. Runtime permissions are checked against the application context, while the
 * overloads that take an Activity check the draw-over-other-apps setting for this package and open
 * its settings screen.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.jalritec.cleanapps.MApp;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Holds what a screen does with the answer to its runtime-permission request. */
    public interface PermissionCallback {
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(MApp.instance, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may draw over other apps (the floating-window permission). */
    public static boolean hasPermission(Activity activity) {
        return Settings.canDrawOverlays(activity);
    }

    private static Intent overlaySettings(Activity activity) {
        // The "package:" uri opens the settings screen on this app's own entry.
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
    }

    public static void openPermissionSettings(Activity activity) {
        activity.startActivity(overlaySettings(activity));
    }

    public static void requestPermission(Activity activity, int requestCode) {
        // The answer arrives in onActivityResult with requestCode; the grant must then be checked
        // again with hasPermission(activity).
        activity.startActivityForResult(overlaySettings(activity), requestCode);
    }

    public static List<String> getDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Keeps the input order: with two permissions of which only the second is granted, the
        // list holds just the first. An empty array gives an empty list.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
