/*
 * Continues start-up on the main screen after a Boolean result, and only when the app targets API
 * 23 or higher. A true result checks storage, location and phone-state permissions and prepares
 * device info when phone state is granted. It then either calls MainExitCallback straight away or
 * asks for the permissions. A false result closes the activity.
 */
package app.ui.listener;

import androidx.core.app.ActivityCompat;

import com.jalritec.cleanapps.MApp;
import com.jalritec.cleanapps.ui.activity.MainActivity;

import adsdk.device.DeviceInfo;
import app.util.ActivityUtils;
import app.utils.ResultCallback;

import java.util.List;

public final class MainPermissionResultCallback implements ResultCallback {
    public final MainActivity activity;

    public MainPermissionResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        if (MApp.instance.getApplicationInfo().targetSdkVersion >= 23) {
            if (bool.booleanValue()) {
                final MainExitCallback mainExitCallback = new MainExitCallback(mainActivity);
                String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};
                List<String> deniedPermissions = ActivityUtils.getDeniedPermissions(strArr);
                // Device info is set up only with phone-state access, and any exception it throws
                // is printed while start-up carries on.
                if (ActivityUtils.hasPermission("android.permission.READ_PHONE_STATE")) {
                    try {
                        DeviceInfo.init();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With nothing denied, MainExitCallback gets TRUE directly. Otherwise all three
                // permissions are requested again, not only the denied ones, and the answer comes
                // back under MainActivity.REQUEST_PERMISSIONS.
                if (deniedPermissions.isEmpty()) {
                    mainExitCallback.onResult(Boolean.TRUE);
                } else {
                    ActivityCompat.requestPermissions(mainActivity, strArr, MainActivity.REQUEST_PERMISSIONS);
                }
            } else {
                mainActivity.finish();
            }
        }
    }
}
