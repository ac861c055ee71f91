/*
 * Builds a two-button confirm dialog whose clicks go through the caller's listeners.
 */
package app.module.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.jalritec.cleanapps.R;

public final class DialogHelper {
    private DialogHelper() {
    }

    /** Shows the title and message; each button closes the dialog and then runs its listener. */
    public static void showConfirmDialog(FragmentActivity activity, String title, String message,
                                         View.OnClickListener confirm, View.OnClickListener cancel) {
        // The buttons get null listeners here and their real ones below, because the button views
        // exist only after show(). A listener set on the view replaces the automatic dismiss, so
        // the code dismisses by hand.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.confirm_dialog_ok, null).setNegativeButton(R.string.cancel, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            // Runs after the dismiss; confirm and cancel must be non-null or the click throws.
            confirm.onClick(v);
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            cancel.onClick(v);
        });
    }
}
