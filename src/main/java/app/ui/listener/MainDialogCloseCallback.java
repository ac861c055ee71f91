/*
 * Reacts to the closing of an exit dialog on MainActivity by writing a log line and logging a
 * cancel event; nothing else happens.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.MainActivity;

import app.module.common.track.EventLogger;
import app.module.exit.dialog.OnDialogCloseListener;
import common.log.AppLogger;

public class MainDialogCloseCallback implements OnDialogCloseListener {
    public final MainActivity activity;

    public MainDialogCloseCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDialogClosed(int dialogId) {
        AppLogger.log("exit detain dialog close, do nothing, dialog: " + dialogId);
        // Dialog id 1 logs the antivirus cancel event; every other id, such as 0 or 2, logs the
        // trash-clean one.
        if (dialogId == 1) {
            EventLogger.logEvent("event_app_exit_antivirus_dialog_cancel", null);
        } else {
            EventLogger.logEvent("event_app_exit_trash_clean_dialog_cancel", null);
        }
    }
}
