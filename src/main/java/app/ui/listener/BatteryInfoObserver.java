/*
 * Receives battery info values and hands the first non-null one to the battery optimization
 * activity, which stores it and shows it.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;

import app.data.BatteryMonitor;
import app.system.battery.BatteryInfo;
import common.log.AppLogger;

public final class BatteryInfoObserver implements Observer {
    public final BatteryOptimizationActivity activity;

    public BatteryInfoObserver(BatteryOptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BatteryInfo info = (BatteryInfo) value;
        if (info != null) {
            activity.batteryInfo = info;
            activity.showBatteryInfo(info);
            // Removing every observer tied to the activity makes this a one-shot update, so later
            // battery changes no longer reach the screen.
            BatteryMonitor.getInstance().batteryInfoLiveData.removeObservers(activity);
        }
        AppLogger.log("BatteryOptimizationActivity observe batteryInfo: " + info);
    }
}
