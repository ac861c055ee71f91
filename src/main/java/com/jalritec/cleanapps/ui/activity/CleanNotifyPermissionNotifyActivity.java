/*
 * Shows the notification-permission prompt. Open starts AccessNotificationSettingActivity and
 * finishes this screen; close goes to CleanNotifyPermissionCloseListener with this activity.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

import app.ui.listener.CleanNotifyPermissionCloseListener;

/** Asks for notification access before notification clean. */
public class CleanNotifyPermissionNotifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the second prompt, which only swaps the message text.
        setContentView(R.layout.activity_notify_permission);
        findViewById(R.id.open_button).setOnClickListener(v -> {
            startActivity(new Intent(this, AccessNotificationSettingActivity.class));
            finish();
        });
        findViewById(R.id.close_button).setOnClickListener(new CleanNotifyPermissionCloseListener(this));
    }
}
