/*
 * Tracks the click, logs the dialog-close event and then dismisses the AlertDialog it was built
 * with. The dialog is dismissed on every click, and the listener changes nothing else in the
 * activity.
 */
package app.ui.listener;

import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

public final class GameDialogCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public GameDialogCloseListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        // touching the field makes sure GameBoostActivity is initialised
        int initFlag = GameBoostActivity.INIT_FLAG;
        ClickTracker.trackClick(view);
        // touching the field makes sure TrackHelper is initialised
        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_game_acceleration_new_dialog_close", null);
        alertDialog.dismiss();
    }
}
