/*
 * Drives the battery screen's progress view from an integer animator until the activity has a
 * result. Once a result exists, it cancels the animator from inside its own update.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;

public final class BatteryProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final BatteryOptimizationActivity activity;

    public BatteryProgressListener(BatteryOptimizationActivity batteryOptimizationActivity) {
        this.activity = batteryOptimizationActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BatteryOptimizationActivity host = this.activity;
        if (host.result != null) {
            // The frame that sees a result sets no progress, so the view keeps its previous value.
            valueAnimator.cancel();
            return;
        }
        // The animated value must be an Integer, as from ValueAnimator.ofInt, or this cast throws.
        host.binding.progressView.setProcess((Integer) valueAnimator.getAnimatedValue());
    }
}
