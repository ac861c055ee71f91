/*
 * Opens the game boost screen from the utilities list. After recording the click and logging an
 * event, it hides the game boost badge on the current layout and then starts GameBoostActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.HandlerThread;
import android.view.View;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.GameBoostActivity;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;

import app.databinding.ActivityUtilitiesBinding;

import java.util.Objects;

import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

public final class UtilitiesGameBoostClickListener implements View.OnClickListener {
    public final UtilitiesActivity activity;

    @Override public final void onClick(View view) {
        UtilitiesActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ClickTracker.trackClick(view);
        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_utilities_game_acceleration_click", null);
    // The cast requires the activity's binding to be an ActivityUtilitiesBinding.
    ActivityUtilitiesBinding binding = ((ActivityUtilitiesBinding)activity.binding);
    // The badge is hidden before the launch, so it is already gone when the user returns to this
    // screen.
    binding.gameBoostBadge.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, GameBoostActivity.class));
    }

    public UtilitiesGameBoostClickListener(UtilitiesActivity activity) {
        this.activity = activity;
    }
}
