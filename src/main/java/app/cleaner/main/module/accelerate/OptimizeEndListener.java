/*
 * End hook of the optimize animation. After 500 ms on the view model's handler, it sets the shared
 * ProgressInfo's message to the freed-memory percentage and publishes it.
 */
package app.cleaner.main.module.accelerate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** When the optimize animation ends, shows how much memory was freed after a short pause. */
public class OptimizeEndListener extends AnimatorListenerAdapter {
    public final AccelerateViewModel viewModel;
    public final AccelerateViewModel.ProgressInfo info;
    /**
     * The percentage is fixed when the listener is built and shown as is. A decrease of 12 ends
     * the message in 12%.
     */
    public final int decrease;

    public OptimizeEndListener(AccelerateViewModel viewModel, AccelerateViewModel.ProgressInfo info, int decrease) {
        this.viewModel = viewModel;
        this.info = info;
        this.decrease = decrease;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewModel.handler.postDelayed(() -> {
            info.message = "优化完成，已释放内存" + decrease + "%";
            viewModel.progressInfo.setValue(info);
        }, 500);
    }
}
