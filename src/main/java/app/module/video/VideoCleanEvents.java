/*
 * Names and logs the end-of-clean events of the short-video cleans.
 */
package app.module.video;

import app.module.common.track.EventLogger;

/** Events of the short-video clean's end. */
public final class VideoCleanEvents {
    private VideoCleanEvents() {
    }

    public static void onCleanFinished(int cleanType) {
        // For example, cleanType 1 logs "event_video_clean_finish_1".
        EventLogger.logEvent("event_video_clean_finish_" + cleanType, null);
    }

    public static void onKuaishouCleaned() {
        EventLogger.logEvent("event_kuaishou_clean_finish", null);
    }

    public static void onDouyinCleaned() {
        EventLogger.logEvent("event_douyin_clean_finish", null);
    }

    /** What the list hands the view model to bind; the list sets none. */
    public static class AdapterHolder {
    }
}
