/*
 * Reads health, voltage, technology and charge level once from a battery-changed intent into final
 * fields, and estimates the minutes left from the level's share of the scale.
 */
package app.system.battery;

import android.content.Intent;
import android.os.BatteryManager;

/** The battery's state as the platform reports it in its battery-changed broadcast. */
public class BatteryInfo {
    /** Minutes a full battery is taken to last in use. */
    private static final int FULL_MINUTES = 600;

    /** A BatteryManager.BATTERY_HEALTH_* code. */
    public final int health;
    /** Millivolts. */
    public final int voltage;
    public final String technology;
    /** Minutes of use left at the present charge. */
    public final int remaining;

    public BatteryInfo(Intent status) {
        health = status.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        voltage = status.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        technology = status.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The level is scaled to FULL_MINUTES: level 45 of scale 100 gives 45*600/100 = 270
        // minutes. Integer division rounds down, and a scale of zero or less yields 0 instead of
        // dividing by zero.
        remaining = scale > 0 ? status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * FULL_MINUTES / scale : 0;
    }

    @Override
    public String toString() {
        return "BatteryInfo{health=" + health + ", voltage=" + voltage + ", technology=" + technology
                + ", remaining=" + remaining + "}";
    }
}
