/*
 * Forwards every launch straight to SplashActivity and finishes itself, so it does not stay on the
 * back stack.
 */
package com.jalritec.cleanapps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LaunchDelegateActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
