/*
 * Callback for the antivirus finish page's upper dialog: it sets requestingPermission on
 * FinishActivity, logs the click, opens the permission settings and then shows the guide overlay
 * with the argument 300.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.ApplyPermissionGuideActivity;
import com.jalritec.cleanapps.ui.activity.FinishActivity;

import app.module.common.track.EventLogger;
import app.util.ActivityUtils;
import app.utils.ResultCallback;

public final class FinishAntivirusCallback implements ResultCallback {
    public final FinishActivity activity;

    @Override
    public final void onResult(Object obj) {
        FinishActivity activity = this.activity;
        // The cast accepts only null or a Void; any other object throws ClassCastException.
        Void result = (Void) obj;
        activity.requestingPermission = true;
        EventLogger.logEvent("event_antivirus_finish_page_upper_dialog_click", null);
        ActivityUtils.openPermissionSettings(activity);
        ApplyPermissionGuideActivity.showGuide(activity, 2131492973, 300);
    }

    public FinishAntivirusCallback(FinishActivity finishActivity) {
        this.activity = finishActivity;
    }
}
