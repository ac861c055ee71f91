/*
 * Sends trimmed feedback text in the background. submit shows a modal progress dialog, runs
 * FeedbackServer.submit on the io scheduler, and reports back on the main thread to
 * FeedBackSubmitTask, which gets this activity.
 */
package com.jalritec.cleanapps.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

import feedback.FeedbackServer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.listener.FeedBackSubmitTask;

/** Takes the user's feedback and sends it to the feedback server while a progress dialog shows. */
public class FeedBackActivity extends AppCompatActivity {
    public static int flag;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText content = findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit).setOnClickListener(v -> submit(content.getText().toString().trim()));
    }

    private void submit(String text) {
        // Blank or whitespace-only text is dropped, with no dialog and no request.
        if (text.isEmpty()) {
            return;
        }
        // The dialog is indeterminate and not cancelable, so back cannot dismiss it while the
        // request runs.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.feedback_sending), true, false);
        Completable.fromAction(() -> FeedbackServer.submit(text)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedBackSubmitTask(this));
    }
}
