/*
 * Delayed task that ends the Wi-Fi speed screen. It posts a finish event, builds the result text
 * from the measured speed, its unit and the activity's boost percent, opens the result screen and
 * finishes the activity.
 */
package app.ui.listener;

import android.app.Activity;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import app.module.result.ModuleTrackHelper;

public class WifiSpeedFinishTask implements Runnable {
    public final WifiSpeedActivity activity;
    public final float speed;
    public final String unit;

    public WifiSpeedFinishTask(WifiSpeedActivity wifiSpeedActivity, float speed, String unit) {
        this.activity = wifiSpeedActivity;
        this.speed = speed;
        this.unit = unit;
    }

    @Override
    public void run() {
        WifiSpeedActivity wifiSpeedActivity = this.activity;
        // The task may run after the screen has started closing or has been destroyed, and in that
        // case it does nothing.
        if (!wifiSpeedActivity.isFinishing() && !this.activity.isDestroyed()) {
            RxBus.getDefault().post(Integer.valueOf(5), "clean_finish_event");
            // The speed goes in through string concatenation, so 12.5f becomes "12.5".
            String format = String.format(this.activity.getResources().getString(2131822176), "" + this.speed, this.unit, Integer.valueOf(this.activity.boostPercent));
            Activity activity = this.activity;
            ModuleTrackHelper.showResult(activity, "module_wifi_speed_up", -1, format, activity.getString(2131820751), this.activity.launchSplash);
            this.activity.finish();
        }
    }
}
