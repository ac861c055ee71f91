/*
 * After the Wi-Fi result fade ends, moves the speed screen to its final stage label and, one
 * second later, posts the finishing task with the measured speed and unit.
 */
package app.ui.listener;

import android.animation.Animator;

import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import app.anim.AnimatorUtils;

public final class WifiSpeedAnimEndListener implements AnimatorUtils.AnimationEndListener {
    public final WifiSpeedActivity activity;
    public final float speed;
    public final String unit;

    public WifiSpeedAnimEndListener(WifiSpeedActivity activity, float speed, String unit) {
        this.activity = activity;
        this.speed = speed;
        this.unit = unit;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        WifiSpeedActivity current = this.activity;
        float resultSpeed = this.speed;
        String resultUnit = this.unit;
        // Stage 4 indexes labels, so the array needs at least five entries.
        current.stage = 4;
        current.binding.stageText.setText(current.labels[4]);
        current.handler.postDelayed(new WifiSpeedFinishTask(current, resultSpeed, resultUnit), 1000L);
    }
}
