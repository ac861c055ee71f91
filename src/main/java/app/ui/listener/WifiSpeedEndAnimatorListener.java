/*
 * Runs when the Wi-Fi boost animation ends. It detaches all listeners from the driving animator
 * and computes the boost percentage against the base speed. It then shows the final speed with a
 * KB/s or MB/s unit and starts the result fade, whose end listener carries that speed and unit on.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import app.anim.AnimatorUtils;

import java.math.BigDecimal;

public class WifiSpeedEndAnimatorListener extends AnimatorListenerAdapter {
    public final ValueAnimator animator;

    public final WifiSpeedActivity activity;

    public WifiSpeedEndAnimatorListener(WifiSpeedActivity activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Removing the listeners from the driving animator stops any further update and end
        // callbacks from it.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();

        // The percentage is truncated toward zero; for example, speed 1500 over base 1000 gives
        // 50.
        int percent = (int) (((activity.speed - activity.baseSpeed) / activity.baseSpeed) * 100f);
        activity.boostPercent = percent;
        activity.binding.percentText.setText("+" + percent);

        String unit;
        float v1;
        // Speeds are in KB/s; at 1024 or more they are divided by 1024 and rounded half up to one
        // decimal, so 1536 becomes 1.5 MB/s.
        if (activity.speed >= 1024) {
            v1 = (new BigDecimal(activity.speed / 1024).setScale(1, BigDecimal.ROUND_HALF_UP)).floatValue();
            activity.binding.resultSpeedText.setText(String.valueOf(v1));
            unit = "MB/s";
            activity.binding.resultUnitText.setText(unit);
        } else {
            v1 = (new BigDecimal(activity.speed).setScale(1, BigDecimal.ROUND_HALF_UP)).floatValue();
            activity.binding.resultSpeedText.setText(String.valueOf(v1));
            unit = "KB/s";
            activity.binding.resultUnitText.setText(unit);
        }
        activity.binding.backgroundView.setBackgroundResource(2131231465);
        AnimatorUtils.runAnimation(0f, 1f, 800L, new WifiSpeedFadeListener(activity), new WifiSpeedAnimEndListener(activity, v1, unit));
    }
}
