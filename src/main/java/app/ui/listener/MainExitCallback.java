/*
 * Hands the exit to MainActivity.handleExit; the Boolean result is cast but not read, so
 * handleExit runs for true and false alike.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.MainActivity;

import app.utils.ResultCallback;

public final class MainExitCallback implements ResultCallback {
    public final MainActivity activity;

    @Override
    public final void onResult(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        mainActivity.handleExit();
    }

    public MainExitCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
