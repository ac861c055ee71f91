/*
 * Runs the cleaning screen. It counts the size from the "number" extra down to zero over two
 * seconds, showing the formatted amount on each frame. When the count ends, it shows the result
 * page for the "module" extra, passing the "launchSplash" flag, and finishes. launch() is the
 * entry for a WeChat clean: it tracks the event and fills the extras.
 */
package com.jalritec.cleanapps.ui.extActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.track.TrackHelper;

import app.anim.AnimatorUtils;
import app.module.result.ModuleTrackHelper;
import app.utils.SystemStateUtils;

/**
 * The cleaning screen: counts the amount being cleaned (extra "number", bytes) down to zero, then
 * opens the result page of the extra "module" and finishes.
 */
public class AccelerateActivity extends AppCompatActivity {
    /**
     * How long the count-down from the given size to zero takes.
     */
    public static final long DURATION_MS = 2000;

    /** Opens the screen for a WeChat clean of the given type. */
    public static void launch(Activity activity, int type, long size, String source) {
        TrackHelper.trackEvent("event_accelerate_launch", String.valueOf(type), source);
        activity.startActivity(new Intent(activity, AccelerateActivity.class)
                .putExtra("number", size).putExtra("module", "module_wechat_clean"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accelerate);
        TextView sizeText = findViewById(R.id.tv_size);
        Intent intent = getIntent();
        String module = intent.getStringExtra("module");
        boolean launchSplash = intent.getBooleanExtra("launchSplash", false);
        // A missing "number" extra gives 0, so the count runs from 0 to 0 and only the end step
        // has an effect.
        AnimatorUtils.runAnimation(intent.getLongExtra("number", 0), 0, DURATION_MS,
                a -> sizeText.setText(getString(R.string.accelerate_cleaning,
                        SystemStateUtils.formatSize((long) (float) a.getAnimatedValue(), false))),
                a -> {
                    // Runs once when the count ends, then finish() removes this screen so back
                    // does not return to it.
                    ModuleTrackHelper.showResult(this, module, launchSplash);
                    finish();
                });
    }
}
