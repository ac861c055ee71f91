package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Only closes the dialog; unlike DialogCancelClickListener, no callback runs.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        g.i.a.l.a_2.d(view);
        alertDialog.dismiss();
    }

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
