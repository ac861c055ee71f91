/*
 * Handles the confirm button of the game boost dialog. It records the click and logs an event,
 * then either opens a full-screen ad for the "game_boost_enable_reward" slot or, when that slot is
 * disabled, starts the boost at once; the dialog is dismissed in both cases.
 */
package app.ui.listener;

import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.FullScreenAdActivity;
import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import java.util.Objects;

import adsupport.AdHelper;
import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

public final class GameBoostDialogClickListener implements View.OnClickListener {
    public final GameBoostActivity activity;
    public final AlertDialog dialog;

    @Override public final void onClick(View view) {
        Objects.requireNonNull(activity);
        ClickTracker.trackClick(view);
        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_game_acceleration_new_dialog_click", null);
            // On the ad route startBoost is not called from this listener; the REQUEST_REWARD
            // request code lets the activity recognise this launch when its result comes back.
            if (AdHelper.isAdEnabled("game_boost_enable_reward")) {
               FullScreenAdActivity.start(activity, "game_boost_enable_reward", GameBoostActivity.REQUEST_REWARD);
            } else {
               activity.startBoost();
            }

            // Reached on both branches, so the dialog closes only after the ad launch or the boost
            // has been started.
            dialog.dismiss();
    }



    public GameBoostDialogClickListener(GameBoostActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
