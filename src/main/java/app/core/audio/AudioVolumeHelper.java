/*
 * Gives shared access to the platform audio service through a lazily made singleton, and tells
 * whether ring-type streams may be changed under the current Do Not Disturb state.
 */
package app.core.audio;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.jalritec.cleanapps.MApp;

/** The audio service of the running application. */
public final class AudioVolumeHelper {
    private static AudioVolumeHelper instance;
    private final Context context;
    public final AudioManager audioManager;

    private AudioVolumeHelper(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioVolumeHelper getInstance() {
        // Rebuilds when none exists or MApp.instance is a different object than the stored
        // context, so the helper follows the current application object; synchronized keeps two
        // threads from building at once.
        if (instance == null || instance.context != MApp.instance) {
            instance = new AudioVolumeHelper(MApp.instance);
        }
        return instance;
    }

    /** From Android 7 on, system, ring and notification volumes can't be set during Do Not Disturb without policy access. */
    public boolean canAdjustRingerStreams() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // True with policy access, or with the filter at ALL, meaning Do Not Disturb is off; e.g.
        // priority-only mode without access gives false.
        return manager.isNotificationPolicyAccessGranted()
                || manager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL;
    }
}
