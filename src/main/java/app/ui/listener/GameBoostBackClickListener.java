/*
 * Routes a tap on the game boost screen's back view through the activity's normal back handling,
 * after logging the click.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import clicktrack.ClickTracker;

public final class GameBoostBackClickListener implements View.OnClickListener {
    public final GameBoostActivity activity;

    public GameBoostBackClickListener(GameBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        activity.onBackPressed();
    }
}
