/*
 * Frame listener of the clean animation. On each frame it rewrites the shared ProgressInfo's
 * message with the current animated value and a percent sign, then republishes it.
 */
package app.cleaner.main.module.accelerate;

import android.animation.ValueAnimator;

/** Shows the residue left as the clean animation counts down. */
public class CleanUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AccelerateViewModel viewModel;
    public final AccelerateViewModel.ProgressInfo info;

    public CleanUpdateListener(AccelerateViewModel viewModel, AccelerateViewModel.ProgressInfo info) {
        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is appended as is, so an int animator shows whole numbers while a
        // float one shows decimals such as 42.5.
        info.message = "清理残留中 " + animation.getAnimatedValue() + "%";
        viewModel.progressInfo.setValue(info);
    }
}
