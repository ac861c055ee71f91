/*
 * Registers one receiver for battery status changes and publishes each as a BatteryInfo through
 * LiveData, so observers get the latest value. getInstance makes the monitor once per application
 * object.
 */
package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;

import com.jalritec.cleanapps.MApp;

import app.system.battery.BatteryInfo;

/** Follows the platform's battery status for the running application. */
public final class BatteryMonitor {
    private static BatteryMonitor instance;
    private final Context context;
    public final MutableLiveData<BatteryInfo> batteryInfoLiveData = new MutableLiveData<>();

    private BatteryMonitor(Context context) {
        this.context = context;
        // The status broadcast is sticky: the last one is delivered as soon as this registers.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A receiver registered without a handler runs on the main thread, which setValue
                // requires.
                batteryInfoLiveData.setValue(new BatteryInfo(intent));
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static synchronized BatteryMonitor getInstance() {
        // A different MApp.instance makes a new monitor with its own receiver; synchronized
        // prevents two being made at once.
        if (instance == null || instance.context != MApp.instance) {
            instance = new BatteryMonitor(MApp.instance);
        }
        return instance;
    }
}
