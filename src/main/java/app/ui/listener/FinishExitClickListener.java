/*
 * Exit button on the finish page: FinishActivity first handles the close through onCloseClicked,
 * and then the activity is finished.
 */
package app.ui.listener;

import android.view.View;

import clicktrack.ClickTracker;

import com.jalritec.cleanapps.ui.activity.FinishActivity;

import java.util.Objects;

public final class FinishExitClickListener implements View.OnClickListener {
    public final FinishActivity activity;

    @Override
    public final void onClick(View view) {
        FinishActivity finishActivity = this.activity;
        // A null activity throws here, before the click is tracked or anything is closed.
        Objects.requireNonNull(finishActivity);
        ClickTracker.trackClick(view);
        finishActivity.onCloseClicked();
        finishActivity.finish();
    }

    public FinishExitClickListener(FinishActivity finishActivity) {
        this.activity = finishActivity;
    }
}
