/*
 * Callback for the accelerate finish page's floating dialog: it flags FinishActivity as requesting
 * a permission, logs the click, opens the permission settings and shows a guide overlay with the
 * argument 300.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.ApplyPermissionGuideActivity;
import com.jalritec.cleanapps.ui.activity.FinishActivity;

import app.module.common.track.EventLogger;
import app.util.ActivityUtils;
import app.utils.ResultCallback;

public final class FinishAccelerateCallback implements ResultCallback {
    public final FinishActivity activity;

    @Override
    public final void onResult(Object obj) {
        FinishActivity activity = this.activity;
        // The result must be null or a Void; any other object makes this cast throw.
        Void result = (Void) obj;
        activity.requestingPermission = true;
        EventLogger.logEvent("event_accelerae_finish_page_floating_dialog_click", null);
        ActivityUtils.openPermissionSettings(activity);
        ApplyPermissionGuideActivity.showGuide(activity, 2131492973, 300);
    }

    public FinishAccelerateCallback(FinishActivity finishActivity) {
        this.activity = finishActivity;
    }
}
