/*
 * Pulses the volume screen's pulse view. Each frame of a float animator sets the view's X scale, Y
 * scale and alpha to the same value, so size and opacity move together; e.g. 0.5 gives half size
 * at half opacity.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

import app.databinding.VolumeOptimizeBinding;

public final class VolumeAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final VolumeOptimizeActivity activity;

    public VolumeAnimListener(VolumeOptimizeActivity volumeOptimizeActivity) {
        this.activity = volumeOptimizeActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        VolumeOptimizeActivity host = this.activity;
        // The animator must produce Float values, as from ValueAnimator.ofFloat, or this cast
        // throws.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((VolumeOptimizeBinding) host.binding).pulseView.setScaleX(floatValue);
        ((VolumeOptimizeBinding) host.binding).pulseView.setScaleY(floatValue);
        ((VolumeOptimizeBinding) host.binding).pulseView.setAlpha(floatValue);
    }
}
