/*
 * Observes the animation resource id for the accelerate dialog; each new value is set on animView
 * and played from the start.
 */
package app.ui.dialog.accelerate;

import androidx.lifecycle.Observer;

/** Plays the animation resource that the dialog's module chose. */
public class AnimationResObserver implements Observer<Integer> {
    public final AccelerateDialogFragment fragment;

    public AnimationResObserver(AccelerateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer res) {
        fragment.binding.animView.setAnimation(res);
        fragment.binding.animView.playAnimation();
    }
}
