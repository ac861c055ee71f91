package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;
import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

import java.util.Objects;

import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

/**
 * Opens the volume boost screen from the utilities page. The click is logged before the start, so
 * it is counted even if starting fails.
 */
public final class UtilitiesVolumeClickListener implements View.OnClickListener {
    public final UtilitiesActivity activity;

    @Override
    public final void onClick(View view) {
        UtilitiesActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ClickTracker.trackClick(view);
        EventLogger.logEvent("event_utilities_volume_up_click", null);
        activity.startActivity(new Intent(activity, VolumeOptimizeActivity.class));
    }

    public UtilitiesVolumeClickListener(UtilitiesActivity utilitiesActivity) {
        this.activity = utilitiesActivity;
    }
}
