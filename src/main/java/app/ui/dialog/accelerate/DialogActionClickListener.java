/*
 * Records the click on the accelerate dialog's action control, then finishes the host activity
 * without a transition animation, but only if the activity is still alive.
 */
package app.ui.dialog.accelerate;

import android.app.Activity;
import android.view.View;

import app.cleaner.main.util.Utils;
import clicktrack.ClickTracker;

/** The accelerate dialog's action control: closes the dialog's screen. */
public class DialogActionClickListener implements View.OnClickListener {
    public final AccelerateDialogFragment fragment;

    public DialogActionClickListener(AccelerateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        Activity activity = fragment.getActivity();
        if (Utils.isActivityAlive(activity)) {
            activity.finish();
            // Passing 0 for both animations makes the screen close at once.
            activity.overridePendingTransition(0, 0);
        }
    }
}
