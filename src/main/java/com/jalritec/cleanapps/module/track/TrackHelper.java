/*
 * Hands events to one dedicated thread. The static block starts it and binds a Handler to its
 * looper, then post queues each log write there, so callers never block on it.
 */
package com.jalritec.cleanapps.module.track;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the thread that app events are handled on; each event is written to the log there.
 */
public final class TrackHelper {
    public static final HandlerThread handlerThread = new HandlerThread("track");
    private static final Handler handler;

    static {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private TrackHelper() {
    }

    /**
     * A null params logs the event name alone; otherwise the name and the JSON are joined by a
     * space.
     */
    public static void post(final String event, final JSONObject params) {
        handler.post(() -> Log.i("TrackHelper", params == null ? event : event + " " + params));
    }

    public static void trackEvent(String event, String type, String source) {
        // A failing put is ignored, so the event is still posted with whatever fields were set.
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("source", source);
        } catch (JSONException ignored) {
        }
        post(event, params);
    }
}
