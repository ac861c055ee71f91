/*
 * Cancel-button handler for an AlertDialog: after tracking the click it tells the optional
 * DialogActionCallback about the cancel, then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import clicktrack.ClickTracker;

import androidx.appcompat.app.AlertDialog;

import app.util.DialogActionCallback;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final DialogActionCallback callback;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        DialogActionCallback dialogActionCallback = this.callback;
        AlertDialog alertDialog = this.dialog;
        ClickTracker.trackClick(view);
        // The callback may be null and the dialog is still dismissed; onCancel runs before
        // dismiss, while the dialog is still showing.
        if (dialogActionCallback != null) {
            dialogActionCallback.onCancel();
        }
        alertDialog.dismiss();
    }

    public DialogCancelClickListener(DialogActionCallback dialogActionCallback, AlertDialog alertDialog) {
        this.callback = dialogActionCallback;
        this.dialog = alertDialog;
    }
}
