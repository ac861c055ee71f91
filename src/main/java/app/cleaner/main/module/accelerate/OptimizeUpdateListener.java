/*
 * Frame listener of the optimize animation. It writes the current animated value into the title,
 * not the message, of the shared ProgressInfo and republishes it on every frame.
 */
package app.cleaner.main.module.accelerate;

import android.animation.ValueAnimator;

/** Shows the memory use falling as the optimize animation runs. */
public class OptimizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AccelerateViewModel viewModel;
    public final AccelerateViewModel.ProgressInfo info;

    public OptimizeUpdateListener(AccelerateViewModel viewModel, AccelerateViewModel.ProgressInfo info) {
        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        info.title = "内存使用" + animation.getAnimatedValue() + "%";
        // Setting the same object again still notifies observers, because setValue does not
        // compare with the old value.
        viewModel.progressInfo.setValue(info);
    }
}
