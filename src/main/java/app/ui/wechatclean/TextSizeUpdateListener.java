/*
 * Applies each animated int to the size text as a scaled-pixel text size, for a size-change
 * animation on the garbage clean page.
 */
package app.ui.wechatclean;

import android.animation.ValueAnimator;
import android.util.TypedValue;

public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GarbageCleanFragment owner;

    public TextSizeUpdateListener(GarbageCleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be an Integer, as from an int animator; a float animator would
        // make this cast throw ClassCastException.
        int textSize = (int) animator.getAnimatedValue();
        owner.binding.tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
