package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.jalritec.cleanapps.ui.activity.LoudSpeakerActivity;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;

import java.util.Objects;

import app.module.common.track.EventLogger;

/**
 * Opens the loud speaker screen from the utilities page. The click is logged before the start, so
 * it is counted even if starting fails.
 */
public final class UtilitiesVolumeClickListener implements View.OnClickListener {
    public final UtilitiesActivity activity;

    @Override
    public final void onClick(View view) {
        UtilitiesActivity activity = this.activity;
        Objects.requireNonNull(activity);
        g.i.a.l.a_2.d(view);
        EventLogger.logEvent("event_utilities_volume_up_click", null);
        activity.startActivity(new Intent(activity, LoudSpeakerActivity.class));
    }

    public UtilitiesVolumeClickListener(UtilitiesActivity utilitiesActivity) {
        this.activity = utilitiesActivity;
    }
}
