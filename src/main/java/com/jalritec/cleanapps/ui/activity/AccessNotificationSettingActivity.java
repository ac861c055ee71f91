/*
 * Opens the notification-access settings screen and, after GUIDE_DELAY_MS, runs
 * AccessSettingRedirectTask with this activity on the main thread.
 */
package com.jalritec.cleanapps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.ui.listener.AccessSettingRedirectTask;

/** Opens the system's notification-access settings, then the guide over them. Shows nothing itself. */
public class AccessNotificationSettingActivity extends Activity {
    public static final int GUIDE_DELAY_MS = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        // The delay lets the settings screen come up first, so what the task opens lands over it.
        new Handler(Looper.getMainLooper()).postDelayed(new AccessSettingRedirectTask(this), GUIDE_DELAY_MS);
    }
}
