/*
 * Permission callback for MainActivity that only stores the given ResultCallback in listener; the
 * activity passed in is not kept.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.MainActivity;

import app.util.ActivityUtils;
import app.utils.ResultCallback;

public class MainActivityListenerHolder implements ActivityUtils.PermissionCallback {
    public final ResultCallback listener;

    public MainActivityListenerHolder(MainActivity mainActivity, ResultCallback resultCallback) {
        this.listener = resultCallback;
    }
}
