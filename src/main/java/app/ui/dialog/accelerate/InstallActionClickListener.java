/*
 * Handles the install-app dialog's action tap. It logs the click event, launches the app named by
 * the fragment's "PackageName" argument if that app has a launch intent, and finishes the host
 * activity without animation.
 */
package app.ui.dialog.accelerate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.cleaner.main.util.Utils;
import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

/** The install-app dialog's action control: opens the installed app and closes the dialog. */
public class InstallActionClickListener implements View.OnClickListener {
    public final InstallAppDialogFragment fragment;

    public InstallActionClickListener(InstallAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        EventLogger.logEvent("event_install_app_dialog_click", null);
        Activity activity = fragment.getActivity();
        if (!Utils.isActivityAlive(activity)) {
            return;
        }
        Intent launch = activity.getPackageManager()
                .getLaunchIntentForPackage(fragment.requireArguments().getString("PackageName", ""));
        if (launch != null) {
            activity.startActivity(launch);
        }
        // The activity finishes whether or not the launch happened.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
