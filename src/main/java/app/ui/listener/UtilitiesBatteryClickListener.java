/*
 * Opens battery optimization from the utilities screen unless it already ran today. After
 * recording and logging the click, it reads the last optimization time from the shared
 * PreferenceStore. It then starts BatteryOptimizationActivity, or goes straight to the result for
 * "module_battery_optimization" when that time falls on the current day.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.HandlerThread;
import android.text.format.DateUtils;
import android.view.View;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;

import java.util.Objects;

import clicktrack.ClickTracker;
import app.module.result.ModuleTrackHelper;
import app.module.common.track.EventLogger;
import app.module.common.prefs.PreferenceStore;

public final class UtilitiesBatteryClickListener implements View.OnClickListener {
    public final UtilitiesActivity activity;

    @Override public final void onClick(View view) {
        UtilitiesActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ClickTracker.trackClick(view);

        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_utilities_battery_optimization_click", null);
        // The stored time is in epoch milliseconds. The default of 0 is never today, so a device
        // that has never run the optimization gets the optimization screen. DateUtils.isToday
        // judges the day in the local time zone.
        boolean optimizedToday = DateUtils.isToday(PreferenceStore.getInstance().preferences.getLong("last_battery_optimize_time", 0L));
        if (!optimizedToday) {
            activity.startActivity(new Intent(activity, BatteryOptimizationActivity.class));
        } else {
            ModuleTrackHelper.showResult(activity, "module_battery_optimization");
        }
    }

    public UtilitiesBatteryClickListener(UtilitiesActivity activity) {
        this.activity = activity;
    }
}
