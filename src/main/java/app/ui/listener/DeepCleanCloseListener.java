/*
 * Close button handler for the deep-clean screen. It records the click with the click tracker and
 * then finishes the activity it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.DeepCleanMineActivity;

import clicktrack.ClickTracker;

public final class DeepCleanCloseListener implements View.OnClickListener {
    public final DeepCleanMineActivity activity;

    public DeepCleanCloseListener(DeepCleanMineActivity deepCleanMineActivity) {
        this.activity = deepCleanMineActivity;
    }

    @Override
    public final void onClick(View view) {
        DeepCleanMineActivity deepCleanMineActivity = this.activity;
        ClickTracker.trackClick(view);
        deepCleanMineActivity.finish();
    }
}
