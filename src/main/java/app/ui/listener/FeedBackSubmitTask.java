/*
 * RxJava Action run when feedback submission completes. It dismisses the activity's progress
 * dialog if one is showing and clears the field, then finishes the activity and shows a long toast
 * from a string resource.
 */
package app.ui.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.jalritec.cleanapps.MApp;
import com.jalritec.cleanapps.ui.activity.FeedBackActivity;

import io.reactivex.rxjava3.functions.Action;

public class FeedBackSubmitTask implements Action {
    public final FeedBackActivity activity;

    @Override
    public void run() throws Throwable {
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }
        this.activity.finish();
        // The toast uses the application context, so it does not depend on the activity that was
        // just finished.
        Toast.makeText(MApp.appContext, 2131820945, Toast.LENGTH_LONG).show();
    }

    public FeedBackSubmitTask(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }
}
