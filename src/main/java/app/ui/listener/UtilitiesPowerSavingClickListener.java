/*
 * Opens phone power saving from the utilities screen. After the click is recorded and logged,
 * PowerSaveHelper.canOptimize chooses the path. When it is true, FragmentContainerActivity starts
 * with page 4 and no extras. Otherwise the result for "module_save_power" is shown straight away.
 */
package app.ui.listener;

import android.os.HandlerThread;
import android.view.View;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;

import java.util.Objects;

import clicktrack.ClickTracker;
import app.module.power.saving.PowerSaveHelper;
import app.module.result.ModuleTrackHelper;
import app.module.common.track.EventLogger;

public final class UtilitiesPowerSavingClickListener implements View.OnClickListener {
    public final UtilitiesActivity activity;

    @Override public final void onClick(View view) {
        UtilitiesActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ClickTracker.trackClick(view);

        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_utilities_phone_battery_saving_click", null);
        // The check runs on every click, so the chosen path can change between taps.
        boolean canOptimize = PowerSaveHelper.canOptimize();
        if (canOptimize) {
            FragmentContainerActivity.start(activity, 4, null);
        } else {
            // With nothing to optimize, the module is first marked used and only then is its
            // result shown, skipping the optimization page.
            ModuleTrackHelper.markUsed(activity, "module_save_power");
            ModuleTrackHelper.showResult(activity, "module_save_power");
        }
    }

    public UtilitiesPowerSavingClickListener(UtilitiesActivity activity) {
        this.activity = activity;
    }
}
