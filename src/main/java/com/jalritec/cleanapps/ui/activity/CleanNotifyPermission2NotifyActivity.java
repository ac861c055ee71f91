/*
 * Reuses the first permission prompt's layout with a different message. Open starts
 * AccessNotificationSettingActivity and closes this prompt; close is handled by
 * NotifyPermission2CloseListener.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

import app.ui.listener.NotifyPermission2CloseListener;

/** Asks a second time for notification access, when the user came back without it. */
public class CleanNotifyPermission2NotifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_permission);
        ((TextView) findViewById(R.id.message)).setText(R.string.notify_permission_again);
        findViewById(R.id.open_button).setOnClickListener(v -> {
            startActivity(new Intent(this, AccessNotificationSettingActivity.class));
            // Finishing here means that returning from settings does not land back on this prompt.
            finish();
        });
        findViewById(R.id.close_button).setOnClickListener(new NotifyPermission2CloseListener(this));
    }
}
