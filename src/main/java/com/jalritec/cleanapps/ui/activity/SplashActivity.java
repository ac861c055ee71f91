/*
 * Shows the splash layout, then after DELAY_MS opens MainActivity and finishes itself through a
 * main-thread Handler. onDestroy removes anything still pending on that handler.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

/** Shows the app's name for a moment, then opens the main screen. */
public class SplashActivity extends AppCompatActivity {
    /**
     * One second between showing the layout and opening the main screen.
     */
    public static final long DELAY_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // finish() after startActivity removes the splash screen from the back stack, so going
        // back from the main screen does not return here.
        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback keeps the main screen from being started after the user
        // has already left the splash screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
