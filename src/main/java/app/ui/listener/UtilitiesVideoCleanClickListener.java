/*
 * Opens video cleaning from the utilities list. After recording the click and logging an event, it
 * hides the video clean badge on the current layout and then starts VideoCleanActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.HandlerThread;
import android.view.View;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;
import com.jalritec.cleanapps.ui.activity.VideoCleanActivity;

import app.databinding.ActivityUtilitiesBinding;

import java.util.Objects;

import clicktrack.ClickTracker;
import app.module.common.track.EventLogger;

public final class UtilitiesVideoCleanClickListener implements View.OnClickListener {
    public final UtilitiesActivity activity;

    @Override public final void onClick(View view) {
        UtilitiesActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ClickTracker.trackClick(view);

        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_utilities_video_clean_click", null);
    // The cast requires the activity's binding to be an ActivityUtilitiesBinding.
    ActivityUtilitiesBinding binding = ((ActivityUtilitiesBinding)activity.binding);
    // The badge is hidden before the launch, so it is already gone when the user comes back to the
    // list.
    binding.videoCleanBadge.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, VideoCleanActivity.class));
    }

    public UtilitiesVideoCleanClickListener(UtilitiesActivity activity) {
        this.activity = activity;
    }
}
