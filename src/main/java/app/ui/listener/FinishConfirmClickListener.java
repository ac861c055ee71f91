/*
 * Confirm button of FinishActivity's twice-permission dialog. It clears the pending flags and logs
 * the confirm. For the anti-virus and speed-up modules it opens the permission settings with a
 * guide overlay, and in every case it then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import clicktrack.ClickTracker;

import com.jalritec.cleanapps.ui.activity.ApplyPermissionGuideActivity;
import com.jalritec.cleanapps.ui.activity.FinishActivity;

import java.util.Objects;

import app.module.common.track.EventLogger;
import app.util.ActivityUtils;

public final class FinishConfirmClickListener implements View.OnClickListener {
    public final FinishActivity activity;

    @Override
    public final void onClick(View view) {
        FinishActivity finishActivity = this.activity;
        Objects.requireNonNull(finishActivity);
        ClickTracker.trackClick(view);
        // Both flags are cleared here, whereas the finish-page result callbacks set
        // requestingPermission to true.
        finishActivity.requestingPermission = false;
        finishActivity.twiceDialogPending = false;
        EventLogger.logEvent("event_twice_authority_dialog_confirm_click", null);
        // Any other module, including null, skips the settings step; equals is called on the
        // literal, so a null module does not throw.
        if ("module_anti_virus".equals(finishActivity.module)) {
            ActivityUtils.openPermissionSettings(finishActivity);
            ApplyPermissionGuideActivity.showGuide(finishActivity, 2131492973, 300);
        } else if ("module_speed_up".equals(finishActivity.module)) {
            ActivityUtils.openPermissionSettings(finishActivity);
            ApplyPermissionGuideActivity.showGuide(finishActivity, 2131492973, 300);
        }
        finishActivity.twiceDialog.dismiss();
    }

    public FinishConfirmClickListener(FinishActivity finishActivity) {
        this.activity = finishActivity;
    }
}
