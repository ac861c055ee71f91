/*
 * Builds the leave-confirmation dialog in one call and returns it already showing, so the caller
 * can still dismiss it.
 */
package app.module.exit.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.R;

/**
 * Asks before the app is left: exit finishes the activity, cancel closes the dialog and tells
 * the listener which dialog it was (0 trash clean, 1 anti-virus).
 */
public final class ExitDetainDialog {
    /**
     * The dialog id for the trash clean case: callers pass it as dialogId and get it back in
     * onDialogClosed.
     */
    public static final int TRASH_CLEAN = 0;

    private ExitDetainDialog() {
    }

    public static AlertDialog show(Activity activity, int dialogId, OnDialogCloseListener listener) {
        // Not cancelable, so back and outside touches do nothing and only the two buttons, which
        // both close the dialog, end it. The listener must be non-null when cancel is tapped.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_exit, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.onDialogClosed(dialogId))
                .setCancelable(false)
                .show();
    }
}
