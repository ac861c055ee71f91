/*
 * Reports scene visits as analytics events named "scene_" plus the scene, for example
 * "scene_home", with no parameters.
 */
package app.report;

import android.app.Activity;

import app.module.common.track.EventLogger;

public final class SceneReporter {
    private SceneReporter() {
    }

    /** Records that the user reached the scene. */
    public static void report(Activity activity, String scene) {
        EventLogger.logEvent("scene_" + scene, null);
    }
}
