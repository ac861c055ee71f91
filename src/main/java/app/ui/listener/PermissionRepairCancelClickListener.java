/*
 * Cancel button of PermissionRepairActivity's twice dialog. It clears twiceDialogPending, logs the
 * same cancel event as the finish page and dismisses the dialog without requesting anything.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.PermissionRepairActivity;

import java.util.Objects;

import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

public final class PermissionRepairCancelClickListener implements View.OnClickListener {
    public final PermissionRepairActivity activity;

    @Override
    public final void onClick(View view) {
        PermissionRepairActivity permissionRepairActivity = this.activity;
        Objects.requireNonNull(permissionRepairActivity);
        ClickTracker.trackClick(view);
        // Only twiceDialogPending is reset; unlike the FinishActivity version, this activity has
        // no requestingPermission flag cleared here.
        permissionRepairActivity.twiceDialogPending = false;
        EventLogger.logEvent("event_twice_authority_dialog_cancel_click", null);
        permissionRepairActivity.twiceDialog.dismiss();
    }

    public PermissionRepairCancelClickListener(PermissionRepairActivity permissionRepairActivity) {
        this.activity = permissionRepairActivity;
    }
}
