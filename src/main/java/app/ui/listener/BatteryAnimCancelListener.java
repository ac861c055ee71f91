/*
 * Animator listener for the battery optimization screen that resets its progress view to zero when
 * the animation is cancelled. The end callback adds nothing to the default behaviour.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;

public class BatteryAnimCancelListener extends AnimatorListenerAdapter {
    public final BatteryOptimizationActivity activity;

    public BatteryAnimCancelListener(BatteryOptimizationActivity batteryOptimizationActivity) {
        this.activity = batteryOptimizationActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // A cancelled run leaves the bar at 0 rather than at wherever it stopped.
        this.activity.binding.progressView.setProcess(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
