/*
 * Opens a guide screen built from a caller-supplied layout after a delay, and closes it on any tap
 * of its content area.
 */
package com.jalritec.cleanapps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/** Shows how to switch a permission on, over the settings screen; a tap closes it. */
public class ApplyPermissionGuideActivity extends AppCompatActivity {

    /** Opens the guide with the given layout once the settings screen has had the delay to open. */
    public static void showGuide(Activity activity, int layoutRes, int delay) {
        // The caller's activity is held by the posted task until the delay, in milliseconds, has
        // passed on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.startActivity(
                new Intent(activity, ApplyPermissionGuideActivity.class).putExtra("layout", layoutRes)), delay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIntent().getIntExtra("layout", 0));
        findViewById(android.R.id.content).setOnClickListener(v -> finish());
    }
}
