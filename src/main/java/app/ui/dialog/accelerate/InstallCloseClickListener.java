/*
 * Handles the install-app dialog's close tap: it records the click, logs the close event, and
 * finishes the host activity without a transition while it is still alive.
 */
package app.ui.dialog.accelerate;

import android.app.Activity;
import android.view.View;

import app.cleaner.main.util.Utils;
import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

/** The install-app dialog's close control: closes the dialog's screen. */
public class InstallCloseClickListener implements View.OnClickListener {
    public final InstallAppDialogFragment fragment;

    public InstallCloseClickListener(InstallAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // The event is logged even when the activity is already gone.
        EventLogger.logEvent("event_install_app_dialog_close", null);
        Activity activity = fragment.getActivity();
        if (Utils.isActivityAlive(activity)) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
