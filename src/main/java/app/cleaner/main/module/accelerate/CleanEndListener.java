/*
 * End hook of the clean animation. After 500 ms on the view model's handler, it writes the final
 * message into the shared ProgressInfo and publishes it.
 */
package app.cleaner.main.module.accelerate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Random;

/** When the clean animation ends, shows the residue cleaned (1..20 MB) after a short pause. */
public class CleanEndListener extends AnimatorListenerAdapter {
    public final AccelerateViewModel viewModel;
    public final AccelerateViewModel.ProgressInfo info;
    public final Random random;

    public CleanEndListener(AccelerateViewModel viewModel, AccelerateViewModel.ProgressInfo info, Random random) {
        this.viewModel = viewModel;
        this.info = info;
        this.random = random;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewModel.handler.postDelayed(() -> {
            // nextInt(20) gives 0..19, so adding 1 yields 1..20. For a draw of 6, the message ends
            // in 7MB.
            info.message = "已清理残留垃圾" + (random.nextInt(20) + 1) + "MB";
            viewModel.progressInfo.setValue(info);
        }, 500);
    }
}
