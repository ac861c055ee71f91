/*
 * Confirm button of an AlertDialog: it records the click, tells the optional callback that the
 * user confirmed, and always dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.ui.activity.FloatWindowSettingsActivity;

import clicktrack.ClickTracker;
import app.util.DialogActionCallback;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final DialogActionCallback listener;
    public final AlertDialog dialog;

    @Override public final void onClick(View view) {
        int flag = FloatWindowSettingsActivity.flag;
        ClickTracker.trackClick(view);
        // A null listener is allowed; the dialog still closes.
        if (listener != null) {
            listener.onConfirm();
        }

        // Dismissal comes after onConfirm, so the callback runs while the dialog is still showing.
        dialog.dismiss();
    }
    public ConfirmDismissListener(DialogActionCallback listener, AlertDialog dialog){
        this.listener = listener;
        this.dialog = dialog;
    }
}
