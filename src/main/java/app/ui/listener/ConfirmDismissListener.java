package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.ui.activity.FloatWindowSettingsActivity;

import clicktrack.ClickTracker;
import app.util.DialogActionCallback;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final DialogActionCallback listener;
    public final AlertDialog dialog;

    @Override public final void onClick(View view) {
        DialogActionCallback l = this.listener;
        AlertDialog d = this.dialog;
        int flag = FloatWindowSettingsActivity.flag;
        ClickTracker.trackClick(view);
        if (l != null) {
            l.onConfirm();
        }

        d.dismiss();
    }
    public ConfirmDismissListener(DialogActionCallback l, AlertDialog d){
        listener = l;
        dialog = d;
    }
}
