/*
 * Dismisses the game boost add screen with a cancelled result, logging both the click and a close
 * event.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.jalritec.cleanapps.ui.activity.GameBoostAddActivity;

import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

public final class GameBoostCloseListener implements View.OnClickListener {
    public final GameBoostAddActivity activity;

    public GameBoostCloseListener(GameBoostAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        activity.setResult(Activity.RESULT_CANCELED);
        EventLogger.logEvent("event_game_acceleration_app_page_close", null);
        // Clearing all handler callbacks drops any pending progress task, so none runs against the
        // finishing activity.
        activity.handler.removeCallbacksAndMessages(null);
        activity.finish();
    }
}
