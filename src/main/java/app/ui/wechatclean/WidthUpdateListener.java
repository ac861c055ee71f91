package app.ui.wechatclean;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.databinding.FragmentGarbageCleanBinding;
import app.base.BaseFragment;

public final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GarbageCleanFragment owner;

    public WidthUpdateListener(GarbageCleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        BaseFragment owner = this.owner;
        int width = (int) animator.getAnimatedValue();
        // One params object is applied to both views, so the background always matches the
        // progress width.
        ViewGroup.LayoutParams params = ((FragmentGarbageCleanBinding) owner.binding).progressView.getLayoutParams();
        params.width = width;
        ((FragmentGarbageCleanBinding) owner.binding).progressView.setLayoutParams(params);
        ((FragmentGarbageCleanBinding) owner.binding).progressBackground.setLayoutParams(params);
    }
}
