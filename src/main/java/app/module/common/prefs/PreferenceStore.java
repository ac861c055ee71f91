/*
 * Holds one SharedPreferences handle for the file "cleanapps", opened with the context in
 * MApp.instance, and writes single values to it. getInstance reopens the file whenever
 * MApp.instance is no longer the context the store was built with.
 */
package app.module.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalritec.cleanapps.MApp;

/** The app's one SharedPreferences file, opened once for the running application. */
public final class PreferenceStore {
    private static PreferenceStore instance;
    private final Context context;
    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("cleanapps", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance() {
        // Compared by reference, so a new MApp.instance gets a new store rather than one tied to
        // the old context.
        if (instance == null || instance.context != MApp.instance) {
            instance = new PreferenceStore(MApp.instance);
        }
        return instance;
    }

    public void putInt(String key, int value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // read straight after already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
