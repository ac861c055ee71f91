/*
 * Cancel button of FinishActivity's twice-permission dialog. It clears the requestingPermission
 * and twiceDialogPending flags, logs the cancel and dismisses twiceDialog without opening any
 * settings.
 */
package app.ui.listener;

import android.view.View;

import clicktrack.ClickTracker;

import com.jalritec.cleanapps.ui.activity.FinishActivity;

import java.util.Objects;

import app.module.common.track.EventLogger;

public final class FinishCancelClickListener implements View.OnClickListener {
    public final FinishActivity activity;

    @Override
    public final void onClick(View view) {
        FinishActivity finishActivity = this.activity;
        // A null activity throws here, before the click is tracked.
        Objects.requireNonNull(finishActivity);
        ClickTracker.trackClick(view);
        finishActivity.requestingPermission = false;
        finishActivity.twiceDialogPending = false;
        EventLogger.logEvent("event_twice_authority_dialog_cancel_click", null);
        finishActivity.twiceDialog.dismiss();
    }

    public FinishCancelClickListener(FinishActivity finishActivity) {
        this.activity = finishActivity;
    }
}
