/*
 * Closes the notification permission prompt activity when its close view is tapped, recording the
 * click first.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.CleanNotifyPermissionNotifyActivity;

import clicktrack.ClickTracker;

public final class CleanNotifyPermissionCloseListener implements View.OnClickListener {
    public final CleanNotifyPermissionNotifyActivity activity;

    public CleanNotifyPermissionCloseListener(CleanNotifyPermissionNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Tracking runs before finish, so the click is logged even though the activity is closing.
        ClickTracker.trackClick(view);
        activity.finish();
    }
}
