/*
 * Runs when the ash-removal sound finishes. It stops and frees the player, stops vibration, and
 * records which clean modes have now been done and when. It then shows the result screen, posts a
 * finish event on the bus, and closes the activity once both modes are recorded.
 */
package app.ui.listener;

import android.media.MediaPlayer;
import android.os.Vibrator;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.ui.activity.AshRemovalActivity;

import app.module.common.prefs.PreferenceStore;
import app.module.result.ModuleTrackHelper;
import app.utils.SystemStateUtils;
import common.log.AppLogger;

public final class AshMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AshRemovalActivity activity;

    public AshMediaCompletionListener(AshRemovalActivity ashRemovalActivity) {
        this.activity = ashRemovalActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AshRemovalActivity ashRemovalActivity = this.activity;
        AppLogger.log("playmusic finish");
        MediaPlayer mediaPlayer2 = ashRemovalActivity.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
        }
        Vibrator vibrator = ashRemovalActivity.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }
        // Clearing the field after release keeps the activity from touching a released player.
        ashRemovalActivity.mediaPlayer = null;
        // State 2 is stored once both clean modes (0 and 1) have been run
        int state = SystemStateUtils.getLastAshCleanState();
        // For example, a stored -1 with mode 1 stores 1, and a later run with mode 0 then stores
        // 2. Repeating the same mode, or any run after 2, leaves the value unchanged, and a mode
        // other than 0 or 1 stores nothing.
        if (state == -1) {
            int mode = ashRemovalActivity.cleanMode;
            if (mode == 0) {
                PreferenceStore.getInstance().putInt("last_ash_clean", 0);
            } else if (mode == 1) {
                PreferenceStore.getInstance().putInt("last_ash_clean", 1);
            }
        } else if (state != 0) {
            if (state == 1 && ashRemovalActivity.cleanMode == 0) {
                PreferenceStore.getInstance().putInt("last_ash_clean", 2);
            }
        } else if (ashRemovalActivity.cleanMode == 1) {
            PreferenceStore.getInstance().putInt("last_ash_clean", 2);
        }
        PreferenceStore.getInstance().putLong("last_ash_clean_time", SystemStateUtils.getCurrentTime());
        // Mode 0 gets one result message and any other mode gets the other.
        ModuleTrackHelper.showResult(ashRemovalActivity, "module_ash_remove", -1, ashRemovalActivity.cleanMode == 0 ? "扬声器已清理干净" : "听筒已清理干净", null, false);
        RxBus.getDefault().post(25, "clean_finish_event");
        // The value is read back after the update above, so the activity closes on the run that
        // completes the pair and on every later run.
        if (PreferenceStore.getInstance().preferences.getInt("last_ash_clean", -1) == 2) {
            ashRemovalActivity.finish();
        }
    }
}
