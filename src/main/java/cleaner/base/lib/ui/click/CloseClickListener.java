/*
 * Records the click and finishes the activity it was built with. Unlike the accelerate dialog
 * controls, it does not check whether the activity is alive and does not suppress the transition.
 */
package cleaner.base.lib.ui.click;

import android.app.Activity;
import android.view.View;

import clicktrack.ClickTracker;

/** Closes the screen it belongs to. */
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        activity.finish();
    }
}
