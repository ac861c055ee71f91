package app.util;

import android.content.pm.PackageManager;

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

    public static List<String> getDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
