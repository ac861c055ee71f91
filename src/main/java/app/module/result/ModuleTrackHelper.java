/*
 * Shared helpers that modules call when shown, when used and at the end. They build the event
 * names and the preference key from the module name, and open FinishActivity.
 */
package app.module.result;

import android.app.Activity;

import com.jalritec.cleanapps.ui.activity.FinishActivity;

import app.module.common.prefs.PreferenceStore;
import app.module.common.track.EventLogger;

/** Records the use of the app's modules and opens the result page for them. */
public final class ModuleTrackHelper {
    private ModuleTrackHelper() {
    }

    public static String usedKey(String module) {
        // For example, "module_save_power" gives "module_save_power_last_used".
        return module + "_last_used";
    }

    public static void onModuleShow(Activity activity, String module) {
        // The event name is "event_" + module + "_show", with no parameters.
        EventLogger.logEvent("event_" + module + "_show", null);
    }

    /** Stores the time the module was last used. */
    public static void markUsed(Activity activity, String module) {
        // Wall-clock milliseconds, which PowerSaveHelper reads back for power saving.
        PreferenceStore.getInstance().putLong(usedKey(module), System.currentTimeMillis());
        EventLogger.logEvent("event_" + module + "_used", null);
    }

    public static void showResult(Activity activity, String module) {
        // Defaults: number -1, no title or subtitle, no splash.
        showResult(activity, module, -1, null, null, false);
    }

    public static void showResult(Activity activity, String module, boolean launchSplash) {
        showResult(activity, module, -1, null, null, launchSplash);
    }

    public static void showResult(Activity activity, String module, int number, String title,
                                  String subtitle, boolean launchSplash) {
        FinishActivity.start(activity, module, number, title, subtitle, launchSplash);
    }

    public static void onModuleFinished(Activity activity, String module) {
        // Records the use first, so the time is stored before the result page opens.
        markUsed(activity, module);
        showResult(activity, module);
    }
}
