/*
 * Runs the Wi-Fi speed-up screen. It reads the connection's link speed as the start speed and
 * shows the first stage label with a rotating ring. It then drives a three-second int animator
 * whose update and end listeners receive this activity. The listeners work on the shared fields
 * (speed, step, stage, boostPercent) and can call stepFrom to compare with the speed the
 * connection reports at that moment. Back asks for confirmation through a dialog rather than
 * leaving.
 */
package com.jalritec.cleanapps.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;

import com.jalritec.cleanapps.R;

import app.anim.AnimatorUtils;
import app.base.BaseActivity;
import app.databinding.WifiSpeedBinding;
import app.module.garbage.view.CleanViewUtils;
import app.ui.listener.WifiSpeedEndAnimatorListener;
import app.ui.listener.WifiSpeedResultListener;
import app.ui.listener.WifiSpeedUpdateListener;
import app.ui.wechatclean.ContinueDialogItem;

/**
 * Wi-Fi speed-up: reads the link speed the connection reports at three stages and shows the gain
 * over the speed read at the start. Speeds are in KB/s.
 */
public class WifiSpeedActivity extends BaseActivity<WifiSpeedBinding> {
    /**
     * Length of the stage animator.
     */
    private static final long DURATION_MS = 3000L;
    /**
     * Main-thread handler; onDestroy clears everything posted on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Speeds are kept in KB/s, the unit linkSpeed returns.
     */
    public float speed;
    public float baseSpeed;
    public float step;
    public int boostPercent;
    public int stage;
    public int lastStage;
    /**
     * Stage labels from R.array.wifi_speed_labels; index 0 is shown first.
     */
    public String[] labels;
    /** Whether the result page goes on to the app when closed. */
    public boolean launchSplash;

    /**
     * Closes the screen after the ad, skipping finish() when the screen is already finishing.
     */
    public static void onAdFinished(WifiSpeedActivity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_speed;
    }

    @Override
    public void setupViews() {
        labels = getResources().getStringArray(R.array.wifi_speed_labels);
        binding.stageText.setText(labels[0]);
        binding.loadingRing.startAnimation(AnimationUtils.loadAnimation(this, R.anim.wifi_cool_rotate));
        // Read once at start; it is the speed later gains are measured against.
        baseSpeed = linkSpeed();
        // The first stage adds the start speed to 0, so it shows the speed read at the start.
        step = baseSpeed;
        // The listeners get the ints 0 to 30 over DURATION_MS; the end listener also gets the
        // animator itself.
        ValueAnimator animator = AnimatorUtils.createIntAnimator(0, 30, new WifiSpeedUpdateListener(this));
        animator.addListener(new WifiSpeedEndAnimatorListener(this, animator));
        animator.setDuration(DURATION_MS).start();
    }

    /** The step from the given speed to the link speed the connection reports now. */
    public float stepFrom(float speed) {
        // Compares with a fresh reading, so the result is negative when the link has slowed since
        // the given speed.
        return linkSpeed() - speed;
    }

    /** The connection's link speed (reported in Mbps) in KB/s; 0 when unknown. */
    private float linkSpeed() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // The link speed is in Mbps, so 72 becomes 72 * 1000 / 8 = 9000 KB/s; a negative reading,
        // such as the unknown value -1, is clamped to 0.
        return info == null ? 0f : Math.max(0, info.getLinkSpeed()) * 1000f / 8f;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the dialog's WifiSpeedResultListener decides what follows.
        CleanViewUtils.showDialog(this, new ContinueDialogItem(getString(R.string.wifi_speed_exit), new WifiSpeedResultListener(this)));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
