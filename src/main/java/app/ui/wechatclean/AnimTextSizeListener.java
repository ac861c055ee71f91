/*
 * Applies each animated integer as the size text's font size in scaled pixels. ScanResultObserver
 * drives it from 50 down to 40.
 */
package app.ui.wechatclean;

import android.animation.ValueAnimator;
import android.util.TypedValue;

public final class AnimTextSizeListener implements ValueAnimator.AnimatorUpdateListener {

    public final GarbageCleanFragment fragment;

    public AnimTextSizeListener(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast fails.
        int value = (Integer) animation.getAnimatedValue();
        fragment.binding.tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }
}
