/*
 * Confirm button of PermissionRepairActivity's twice dialog. It clears twiceDialogPending, logs
 * the confirm event and has the activity request its currentPermission, then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.PermissionRepairActivity;

import java.util.Objects;

import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

public final class PermissionRepairConfirmClickListener implements View.OnClickListener {
    public final PermissionRepairActivity activity;

    @Override
    public final void onClick(View view) {
        PermissionRepairActivity permissionRepairActivity = this.activity;
        Objects.requireNonNull(permissionRepairActivity);
        ClickTracker.trackClick(view);
        permissionRepairActivity.twiceDialogPending = false;
        EventLogger.logEvent("event_twice_authority_dialog_confirm_click", null);
        // The request uses whatever currentPermission holds at click time, and it runs before
        // dismiss, so the dialog is still showing during requestPermission.
        permissionRepairActivity.requestPermission(permissionRepairActivity.currentPermission);
        permissionRepairActivity.twiceDialog.dismiss();
    }

    public PermissionRepairConfirmClickListener(PermissionRepairActivity permissionRepairActivity) {
        this.activity = permissionRepairActivity;
    }
}
