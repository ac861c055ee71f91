/*
 * Helpers that build float or int value animators with an update listener attached, and that start
 * a timed float animation whose end is reported through AnimationEndListener. runAnimation chains
 * the others in a fixed order: create, set the duration, attach the end hook, then start. This way
 * the end listener is in place before any frame runs.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class AnimatorUtils {
    private AnimatorUtils() {
    }

    /**
     * A single-method end hook, so callers can pass a lambda instead of subclassing
     * AnimatorListenerAdapter.
     */
    public interface AnimationEndListener {
        void onAnimationEnd(Animator animator);
    }

    public static ValueAnimator createAnimator(float from, float to, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(listener);
        return animator;
    }

    public static ValueAnimator createIntAnimator(int from, int to, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(listener);
        return animator;
    }

    /** Runs from -> to over the duration, then calls the end listener. */
    public static void runAnimation(float from, float to, long duration,
                                    ValueAnimator.AnimatorUpdateListener listener, AnimationEndListener end) {
        ValueAnimator animator = createAnimator(from, to, listener);
        animator.setDuration(duration);
        addEndListener(animator, end);
        animator.start();
    }

    /** Calls the end listener when the animator ends. */
    public static void addEndListener(ValueAnimator animator, AnimationEndListener end) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires on a normal end and also after a cancel, because the platform calls
                // onAnimationEnd in both cases.
                end.onAnimationEnd(animation);
            }
        });
    }
}
