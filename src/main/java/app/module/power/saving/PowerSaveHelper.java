/*
 * Decides whether power saving may be offered, from the last-use time that ModuleTrackHelper
 * stores for "module_save_power".
 */
package app.module.power.saving;

import app.module.common.prefs.PreferenceStore;
import app.module.result.ModuleTrackHelper;

public final class PowerSaveHelper {
    /** After a saving, the next one is offered again once this much time has passed. */
    private static final long INTERVAL_MS = 30 * 60 * 1000L;

    private PowerSaveHelper() {
    }

    public static boolean canOptimize() {
        // With no stored time this reads 0, so the first check always passes.
        long last = PreferenceStore.getInstance().preferences.getLong(ModuleTrackHelper.usedKey("module_save_power"), 0L);
        // For example, a last use 20 minutes ago is 1,200,000 ms, below 1,800,000, so the result
        // is false; from 30 minutes on it is true.
        return System.currentTimeMillis() - last >= INTERVAL_MS;
    }
}
