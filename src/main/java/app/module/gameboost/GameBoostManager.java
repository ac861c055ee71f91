/*
 * Keeps the saved game package names and reads the boost clock, both from the SharedPreferences
 * file "game_boost", with one instance per application context. The list is loaded once in the
 * constructor and written back only by save(), so changes to packages stay in memory until then.
 */
package app.module.gameboost;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The saved games and the time of the last boost, in the SharedPreferences "game_boost". */
public final class GameBoostManager {
    /** How long a boost lasts. */
    private static final long BOOST_DURATION = TimeUnit.MINUTES.toMillis(30);
    private static GameBoostManager instance;
    public final Context context;
    public final List<String> packages = new ArrayList<>();

    private GameBoostManager(Context context) {
        this.context = context;
        // Stored as one comma-joined string. An empty string is checked first, since splitting it
        // would give one empty name.
        String saved = preferences().getString("packages", "");
        if (!saved.isEmpty()) {
            packages.addAll(Arrays.asList(saved.split(",")));
        }
    }

    public static synchronized GameBoostManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compared by reference against the application context, so any Activity or Service
        // context maps to the same instance. A different application context rebuilds the instance
        // and reloads the list.
        if (instance == null || instance.context != app) {
            instance = new GameBoostManager(app);
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("game_boost", Context.MODE_PRIVATE);
    }

    public List<String> getGames() {
        // Returns a copy, so callers can change the result without touching packages.
        return new ArrayList<>(packages);
    }

    public void save() {
        // Joins with commas, the reverse of the split in the constructor.
        preferences().edit().putString("packages", TextUtils.join(",", packages)).apply();
    }

    /** Milliseconds left of the boost started at "boost_time", 0 when none runs. */
    public long getRemainingTime() {
        // With no "boost_time" the start is 0, so the end lies long past and the result is 0. For
        // example, a start ten minutes ago leaves 20 minutes, 1,200,000 ms.
        long end = preferences().getLong("boost_time", 0L) + BOOST_DURATION;
        return Math.max(0L, end - System.currentTimeMillis());
    }
}
