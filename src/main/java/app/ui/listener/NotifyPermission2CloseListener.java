/*
 * Closes the second notification permission prompt activity when its close view is tapped,
 * recording the click before finishing.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.CleanNotifyPermission2NotifyActivity;

import clicktrack.ClickTracker;

public final class NotifyPermission2CloseListener implements View.OnClickListener {
    public final CleanNotifyPermission2NotifyActivity activity;

    public NotifyPermission2CloseListener(CleanNotifyPermission2NotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        activity.finish();
    }
}
