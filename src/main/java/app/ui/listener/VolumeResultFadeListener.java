/*
 * Sets the progress view and its text to the same alpha on every animation frame.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

/** Fades the progress out as the value goes from 0 to 1, leaving the result title. */
public final class VolumeResultFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final VolumeOptimizeActivity activity;

    public VolumeResultFadeListener(VolumeOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Expects a Float animated value: 0.25 gives alpha 0.75, and 1 leaves both views fully
        // transparent.
        float alpha = 1.0f - (float) animation.getAnimatedValue();
        activity.binding.progressView.setAlpha(alpha);
        activity.binding.progressText.setAlpha(alpha);
    }
}
