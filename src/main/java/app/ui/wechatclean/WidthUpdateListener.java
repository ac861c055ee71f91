/*
 * Applies each animated int as the width of both the progress bar and its background, so the two
 * grow together during the clean animation.
 */
package app.ui.wechatclean;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GarbageCleanFragment owner;

    public WidthUpdateListener(GarbageCleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int width = (int) animator.getAnimatedValue();
        // The progress view's own LayoutParams are changed in place and then given to both views.
        ViewGroup.LayoutParams params = owner.binding.progressView.getLayoutParams();
        params.width = width;
        owner.binding.progressView.setLayoutParams(params);
        // Both views now share one LayoutParams instance, so any later change to it affects both
        // of them.
        owner.binding.progressBackground.setLayoutParams(params);
    }
}
