/*
 * Handles a click in the upgrade dialog. It tracks the click and, when a callback is present,
 * finishes the callback's activity with no transition animation. It then always dismisses the
 * dialog.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.ui.activity.UpgradeDialogActivity;

import app.upgrade.UpgradeCallback;
import clicktrack.ClickTracker;

public class UpgradeDialogClickListener implements View.OnClickListener {

    public final UpgradeCallback listener;
    public final AlertDialog dialog;

    public UpgradeDialogClickListener(
            UpgradeDialogActivity activity,
            UpgradeCallback listener,
            AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);

        if (listener != null) {
            // The callback must be an UpgradeDialogActivity, or this cast throws
            // ClassCastException.
            UpgradeDialogActivity activity = ((UpgradeDialogActivity) listener);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
        dialog.dismiss();
    }
}
