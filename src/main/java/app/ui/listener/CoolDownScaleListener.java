/*
 * Per-frame listener that grows the cool-down result icon in. Its horizontal scale, vertical scale
 * and alpha all follow the animated value, so over 0 to 1 it goes from invisible and zero-sized to
 * full.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

import app.databinding.CoolDownBinding;

public final class CoolDownScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoolDownActivity activity;

    public CoolDownScaleListener(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CoolDownActivity coolDownActivity = this.activity;
        // The animator must produce Float values for this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((CoolDownBinding) coolDownActivity.binding).resultIcon.setScaleX(floatValue);
        ((CoolDownBinding) coolDownActivity.binding).resultIcon.setScaleY(floatValue);
        ((CoolDownBinding) coolDownActivity.binding).resultIcon.setAlpha(floatValue);
    }
}
