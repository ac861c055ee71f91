/*
 * Resets FinishActivity's requestingPermission and twiceDialogPending flags to false; the result
 * passed in is cast to Void and is otherwise ignored.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.FinishActivity;

import app.utils.ResultCallback;

public final class FinishClearCallback implements ResultCallback {
    public final FinishActivity activity;

    @Override
    public final void onResult(Object obj) {
        FinishActivity activity = this.activity;
        Void result = (Void) obj;
        activity.requestingPermission = false;
        activity.twiceDialogPending = false;
    }

    public FinishClearCallback(FinishActivity finishActivity) {
        this.activity = finishActivity;
    }
}
