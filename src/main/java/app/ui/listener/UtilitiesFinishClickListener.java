/*
 * Closes the utilities screen when the view is clicked, recording the click just before finish.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;

import java.util.Objects;

import clicktrack.ClickTracker;

public final class UtilitiesFinishClickListener implements View.OnClickListener {
    public final UtilitiesActivity activity;

    @Override public final void onClick(View view) {
        UtilitiesActivity activity = this.activity;
        // requireNonNull throws at once if the listener was built without an activity.
        Objects.requireNonNull(activity);
        ClickTracker.trackClick(view);
        activity.finish();
    }

    public UtilitiesFinishClickListener(UtilitiesActivity activity) {
        this.activity = activity;
    }
}
