/*
 * Runs the animated volume-boost screen. On setup it reads whether the boost was already done and
 * shows the title for the current state. It starts three animations: an endless icon pulse, an
 * endless pulse animator and a three-second 0-to-100 progress animator. The listeners, which
 * receive this activity, react to these animators and to the progress end. onDestroy cancels the
 * animators and strips the progress animator's listeners, so leaving early never records the
 * boost.
 */
package com.jalritec.cleanapps.ui.activity;

import android.animation.ValueAnimator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.jalritec.cleanapps.R;

import app.anim.AnimatorUtils;
import app.base.BaseActivity;
import app.databinding.VolumeOptimizeBinding;
import app.module.common.prefs.PreferenceStore;
import app.ui.listener.VolumeAnimEndListener;
import app.ui.listener.VolumeAnimListener;
import app.ui.listener.VolumeUpdateListener;

/** Volume boost: raises every stream to its maximum, or restores the saved volumes when already raised. */
public class VolumeOptimizeActivity extends BaseActivity<VolumeOptimizeBinding> {
    /**
     * How long the progress animator takes to run from 0 to 100.
     */
    public static final long PROGRESS_MS = 3000;
    /**
     * Indexed by state, so state 0 shows the checking title and 2 the done title.
     */
    public final int[] titles = {R.string.volume_title_checking, R.string.volume_title_adjusting, R.string.volume_title_done};
    /**
     * Starts at 0 and picks the entry of titles shown.
     */
    public int state;
    /**
     * Read in setupViews from "volume_have_optimize_max", which defaults to false.
     */
    public boolean optimized;
    public Animation runningAnimation;
    private ValueAnimator pulseAnimator;
    private ValueAnimator progressAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.volume_optimize;
    }

    @Override
    public void setupViews() {
        optimized = PreferenceStore.getInstance().preferences.getBoolean("volume_have_optimize_max", false);
        binding.titleSwitcher.setText(getString(titles[state]));
        // Scales from 1 to 1.1 about the view's centre; 500 ms per pass with REVERSE and INFINITE
        // makes the icon grow and shrink without end.
        runningAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        runningAnimation.setDuration(500);
        runningAnimation.setRepeatCount(Animation.INFINITE);
        runningAnimation.setRepeatMode(Animation.REVERSE);
        binding.iconImage.startAnimation(runningAnimation);
        // Runs 0 to 1 every second without end, feeding VolumeAnimListener on each update.
        pulseAnimator = AnimatorUtils.createAnimator(0f, 1f, new VolumeAnimListener(this));
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setDuration(1000).start();
        // The progress animator's update listener gets the ints 0 to 100 over PROGRESS_MS, and its
        // end listener runs once at the end.
        progressAnimator = AnimatorUtils.createIntAnimator(0, 100, new VolumeUpdateListener(this));
        AnimatorUtils.addEndListener(progressAnimator, new VolumeAnimEndListener(this));
        progressAnimator.setDuration(PROGRESS_MS).start();
    }

    @Override
    protected void onDestroy() {
        // Infinite animators keep running after the screen is gone unless cancelled.
        pulseAnimator.cancel();
        // Leaving early ends nothing: the end listener would record the boost as done.
        progressAnimator.removeAllListeners();
        progressAnimator.cancel();
        super.onDestroy();
    }
}
