/*
 * Logs one event per click, named "click_" plus the view's resource entry name, or its numeric id
 * when it has none or the name lookup throws.
 */
package clicktrack;

import android.view.View;

import app.module.common.track.EventLogger;

public final class ClickTracker {
    private ClickTracker() {
    }

    /** Records a click on the view, named by its resource id when it has one. */
    public static void trackClick(View view) {
        // The numeric id is kept when the lookup below fails, so a view without an id logs as
        // "click_-1".
        String name = String.valueOf(view.getId());
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        EventLogger.logEvent("click_" + name, null);
    }
}
