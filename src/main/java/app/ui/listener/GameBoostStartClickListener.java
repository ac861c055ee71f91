/*
 * Start control of the game boost screen: it records the click and calls startBoost on the
 * activity given at construction.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import java.util.Objects;

import clicktrack.ClickTracker;

public final class GameBoostStartClickListener implements View.OnClickListener {
    public final GameBoostActivity activity;

    @Override public final void onClick(View view) {
        GameBoostActivity activity = this.activity;
        // Throws a NullPointerException for a null activity before the click is recorded.
        Objects.requireNonNull(activity);
        ClickTracker.trackClick(view);
        activity.startBoost();
    }

    public GameBoostStartClickListener(GameBoostActivity activity) {
        this.activity = activity;
    }
}
