/*
 * One shared instance keeps the last clicked view id and time, so clicks are compared across all
 * views.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

/** Tells a second click on the same view within half a second from a real one. */
public final class FastClickChecker {
    private static final long INTERVAL = 500;
    private static final FastClickChecker INSTANCE = new FastClickChecker();
    private int lastViewId = View.NO_ID;
    private long lastTime;

    public static FastClickChecker getInstance() {
        return INSTANCE;
    }

    public boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // With clicks on one view at 1000 and 1400 ms, the second is fast; a click on another view
        // is never fast.
        boolean fast = view.getId() == lastViewId && now - lastTime < INTERVAL;
        lastViewId = view.getId();
        // The time is updated even for fast clicks, so clicks every 400 ms stay fast after the
        // first.
        lastTime = now;
        return fast;
    }
}
