/*
 * Completes the volume optimization progress display at 100 when its animation ends, then starts
 * the result fade-in and the icon fade-out.
 */
package app.ui.listener;

import android.animation.Animator;

import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

import app.anim.AnimatorUtils;

import java.util.Locale;

public class VolumeAnimEndListener implements AnimatorUtils.AnimationEndListener {

    public final VolumeOptimizeActivity activity;

    public VolumeAnimEndListener(VolumeOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.progressView.setProgress(100);
        activity.binding.progressText.setText(String.format(Locale.getDefault(), "%d", 100));
        // State returns to 0 here; the update listener tracks states 0 to 2 and uses them to pick
        // the title.
        activity.state = 0;
        // The 800 ms result animation ends with the finish listener, while the 400 ms icon
        // animation runs alongside it.
        AnimatorUtils.runAnimation(0.0f, 1.0f, 800L, new VolumeResultFadeListener(activity), new VolumeAnimEndFinishListener(activity));
        AnimatorUtils.createAnimator(0.0f, 1.0f, new VolumeFadeListener(activity)).setDuration(400L).start();
    }
}
