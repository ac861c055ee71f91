/*
 * Clears FinishActivity's requestingPermission and twiceDialogPending flags; the incoming result
 * is cast to Void and has no other effect.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.FinishActivity;

import app.utils.ResultCallback;

public final class FinishResetCallback implements ResultCallback {
    public final FinishActivity activity;

    @Override
    public final void onResult(Object obj) {
        FinishActivity activity = this.activity;
        Void result = (Void) obj;
        activity.requestingPermission = false;
        activity.twiceDialogPending = false;
    }

    public FinishResetCallback(FinishActivity finishActivity) {
        this.activity = finishActivity;
    }
}
