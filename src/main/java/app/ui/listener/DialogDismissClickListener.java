/*
 * Tracks the tap and then dismisses the given AlertDialog, with no callback; a null dialog makes
 * the click throw NullPointerException.
 */
package app.ui.listener;

import android.view.View;

import clicktrack.ClickTracker;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        ClickTracker.trackClick(view);
        alertDialog.dismiss();
    }

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
