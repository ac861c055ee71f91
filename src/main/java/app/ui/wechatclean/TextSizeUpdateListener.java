package app.ui.wechatclean;

import android.animation.ValueAnimator;
import android.util.TypedValue;

import app.databinding.FragmentGarbageCleanBinding;
import app.base.BaseFragment;

public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GarbageCleanFragment owner;

    public TextSizeUpdateListener(GarbageCleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        BaseFragment owner = this.owner;
        // The animator must produce Integer values, or this cast throws. The value is applied in
        // sp.
        int textSize = (int) animator.getAnimatedValue();
        ((FragmentGarbageCleanBinding) owner.binding).tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
    }
}
