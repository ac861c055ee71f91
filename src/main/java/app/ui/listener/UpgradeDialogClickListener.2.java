package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.ui.activity.FloatWindowSettingsActivity;

import analytics.click.ClickTracker;
import app.util.DialogActionCallback;

public final class UpgradeDialogClickListener implements View.OnClickListener {
    public final DialogActionCallback listener;
    public final AlertDialog dialog;

    @Override public final void onClick(View view) {
        DialogActionCallback l = this.listener;
        AlertDialog d = this.dialog;
        int flag = FloatWindowSettingsActivity.flag;
        ClickTracker.track(view);
        if (l != null) {
            l.onAction();
        }

        d.dismiss();
    }
    public UpgradeDialogClickListener(DialogActionCallback l, AlertDialog d){
        listener = l;
        dialog = d;
    }
}
