/*
 * Single entry point for analytics events: it passes the name and the optional parameters straight
 * to TrackHelper.post, and every caller shown passes null parameters.
 */
package app.module.common.track;

import com.jalritec.cleanapps.module.track.TrackHelper;

import org.json.JSONObject;

public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String event, JSONObject params) {
        TrackHelper.post(event, params);
    }
}
