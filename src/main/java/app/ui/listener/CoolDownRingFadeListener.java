/*
 * Per-frame listener that fades the cool-down graphics out as the animated value goes from 0 to 1.
 * The ring, fan and particle view all take an alpha and scale of 1 minus the value, and the fan's
 * rotation and the particle animation are stopped.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.view.animation.Animation;

import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

import app.databinding.CoolDownBinding;

public final class CoolDownRingFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoolDownActivity activity;

    public CoolDownRingFadeListener(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CoolDownActivity coolDownActivity = this.activity;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // For example, at 0.25 each view is at 75% opacity and 75% size, and at 1 all three are
        // invisible and shrunk to nothing.
        float f = 1.0f - floatValue;
        ((CoolDownBinding) coolDownActivity.binding).ringImage.setAlpha(f);
        ((CoolDownBinding) coolDownActivity.binding).ringImage.setScaleX(f);
        ((CoolDownBinding) coolDownActivity.binding).ringImage.setScaleY(f);
        Animation animation = coolDownActivity.rotateAnimation;
        // The rotation is cancelled again on every frame; the null check covers a screen where it
        // was never created.
        if (animation != null) {
            animation.cancel();
        }
        ((CoolDownBinding) coolDownActivity.binding).fanImage.setAlpha(f);
        ((CoolDownBinding) coolDownActivity.binding).fanImage.setScaleX(f);
        ((CoolDownBinding) coolDownActivity.binding).fanImage.setScaleY(f);
        ((CoolDownBinding) coolDownActivity.binding).particleView.setAlpha(f);
        ((CoolDownBinding) coolDownActivity.binding).particleView.setScaleX(f);
        ((CoolDownBinding) coolDownActivity.binding).particleView.setScaleY(f);
        ((CoolDownBinding) coolDownActivity.binding).particleView.stopAnimation();
    }
}
