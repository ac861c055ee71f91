/*
 * Shrinks and fades the volume screen's icon and its background together as the animated value
 * rises from 0 to 1.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.view.animation.Animation;

import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

public final class VolumeFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final VolumeOptimizeActivity activity;

    public VolumeFadeListener(VolumeOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Alpha and scale share 1 minus the value, so at 0.25 both icon layers are 75 percent
        // opaque and 75 percent size, reaching zero at the end.
        float scale = 1.0f - value;
        activity.binding.iconImage.setAlpha(scale);
        activity.binding.iconImage.setScaleX(scale);
        activity.binding.iconImage.setScaleY(scale);
        Animation runningAnimation = activity.runningAnimation;
        // Any running icon animation is cancelled once and the field is cleared, so later frames
        // skip this step.
        if (runningAnimation != null) {
            runningAnimation.cancel();
            activity.runningAnimation = null;
        }
        activity.binding.iconBackground.setAlpha(scale);
        activity.binding.iconBackground.setScaleX(scale);
        activity.binding.iconBackground.setScaleY(scale);
    }
}
