/*
 * When the volume result animation ends, posts the finishing step to the UI thread, where the
 * module is marked used and the activity closes.
 */
package app.ui.listener;

import android.animation.Animator;

import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

import app.anim.AnimatorUtils;

public final class VolumeAnimEndFinishListener implements AnimatorUtils.AnimationEndListener {
    public final VolumeOptimizeActivity activity;

    public VolumeAnimEndFinishListener(VolumeOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        VolumeOptimizeActivity current = this.activity;
        current.runOnUiThread(new VolumeFinishRunnable(current));
    }
}
