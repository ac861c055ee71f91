/*
 * Drives the volume optimization progress from an integer animator: each frame updates the
 * percentage text and bar, and reaching 99 or 100 changes the device stream volumes and the shown
 * title. The activity's state field (0, 1 or 2) records which stage has already been applied.
 * Because of it, each stage's volume work runs once when the stage is entered, not on every frame.
 * Earlier volumes are kept in the preference store so a later run can restore them.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.media.AudioManager;

import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

import app.core.audio.AudioVolumeHelper;
import app.module.common.prefs.PreferenceStore;

import java.util.Locale;

public class VolumeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final VolumeOptimizeActivity activity;

    public VolumeUpdateListener(VolumeOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; a float animator would fail this cast.
        int progress = (int) animation.getAnimatedValue();
        boolean updateTitle = false;
        activity.binding.progressText.setText(String.format(Locale.getDefault(), "%d", progress));
        activity.binding.progressView.setProgress(progress);
        if (progress == 100) {
            // The state check makes the volume work run on the first frame that reaches 100, not
            // again on repeated frames with the same value.
            if (activity.state != 2) {
                updateTitle = true;
                // When already optimized, stage 100 only changes the state and title, because the
                // restore has already happened at 99.
                if (!activity.optimized) {
                    // Raise every stream to its maximum volume
                    AudioVolumeHelper helper = AudioVolumeHelper.getInstance();
                    // All stream calls go through the helper's shared AudioManager and pass
                    // FLAG_PLAY_SOUND, which plays a feedback tone on each change.
                    AudioManager audioManager = helper.audioManager;
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.FLAG_PLAY_SOUND);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), AudioManager.FLAG_PLAY_SOUND);
                    // System, ring and notification streams are raised only when the helper allows
                    // ringer stream changes.
                    if (helper.canAdjustRingerStreams()) {
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), AudioManager.FLAG_PLAY_SOUND);
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), AudioManager.FLAG_PLAY_SOUND);
                        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), AudioManager.FLAG_PLAY_SOUND);
                    }
                    // The flag records that volumes are now at maximum.
                    PreferenceStore.getInstance().putBoolean("volume_have_optimize_max", true);
                }
                activity.state = 2;
            }
        } else if (progress == 99) {
            if (activity.state != 1) {
                updateTitle = true;
                if (activity.optimized) {
                    // Restore the volumes saved before the optimization
                    AudioVolumeHelper helper = AudioVolumeHelper.getInstance();
                    AudioManager audioManager = helper.audioManager;
                    // Each restore reads the saved value with the stream's current volume as the
                    // default, so a missing key leaves that stream unchanged; for example, no
                    // saved ring value means the ring volume stays where it is.
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, PreferenceStore.getInstance().preferences.getInt("volume_call_before_optimize", audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)), AudioManager.FLAG_PLAY_SOUND);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, PreferenceStore.getInstance().preferences.getInt("volume_music_before_optimize", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)), AudioManager.FLAG_PLAY_SOUND);
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, PreferenceStore.getInstance().preferences.getInt("volume_alarm_before_optimize", audioManager.getStreamVolume(AudioManager.STREAM_ALARM)), AudioManager.FLAG_PLAY_SOUND);
                    if (helper.canAdjustRingerStreams()) {
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, PreferenceStore.getInstance().preferences.getInt("volume_system_before_optimize", audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)), AudioManager.FLAG_PLAY_SOUND);
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, PreferenceStore.getInstance().preferences.getInt("volume_ring_before_optimize", audioManager.getStreamVolume(AudioManager.STREAM_RING)), AudioManager.FLAG_PLAY_SOUND);
                        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, PreferenceStore.getInstance().preferences.getInt("volume_notification_before_optimize", audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)), AudioManager.FLAG_PLAY_SOUND);
                    }
                    // Clearing the flag marks that volumes are no longer at maximum.
                    PreferenceStore.getInstance().putBoolean("volume_have_optimize_max", false);
                } else {
                    // Save the current volumes so they can be restored later
                    AudioVolumeHelper helper = AudioVolumeHelper.getInstance();
                    // All six streams are saved regardless of the ringer check, so a restore can
                    // read any of them later.
                    PreferenceStore.getInstance().putInt("volume_call_before_optimize", helper.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
                    PreferenceStore.getInstance().putInt("volume_music_before_optimize", helper.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    PreferenceStore.getInstance().putInt("volume_alarm_before_optimize", helper.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
                    PreferenceStore.getInstance().putInt("volume_system_before_optimize", helper.audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
                    PreferenceStore.getInstance().putInt("volume_ring_before_optimize", helper.audioManager.getStreamVolume(AudioManager.STREAM_RING));
                    PreferenceStore.getInstance().putInt("volume_notification_before_optimize", helper.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
                }
                activity.state = 1;
            }
        } else {
            // Any other progress value returns to state 0, so an animator running from 0 to 100
            // passes state 0, then 1 at 99, then 2 at 100.
            if (activity.state != 0) {
                updateTitle = true;
                activity.state = 0;
            }
        }
        // The title changes only on a state transition; titles is indexed by state, so it needs at
        // least three entries.
        if (updateTitle) {
            activity.binding.titleSwitcher.setText(activity.getResources().getString(activity.titles[activity.state]));
        }
    }
}
