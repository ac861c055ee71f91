/*
 * Times a five-second cool-down: setupViews starts the fan rotation and a 0 to 100 animator whose
 * end listener takes over, while a back press offers a dialog instead of leaving. scheduleFinish
 * lets listeners close the page through the activity's own handler.
 */
package com.jalritec.cleanapps.ui.activity;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalritec.cleanapps.R;

import app.anim.AnimatorUtils;
import app.base.BaseActivity;
import app.databinding.CoolDownBinding;
import app.module.garbage.view.CleanViewUtils;
import app.ui.listener.CoolDownCompleteListener;
import app.ui.listener.CoolDownProgressListener;
import app.ui.listener.CoolDownResultCallback;
import app.ui.wechatclean.ContinueDialogItem;

/** Cool down: the fan turns while the progress runs to 100, then the result page opens. */
public class CoolDownActivity extends BaseActivity<CoolDownBinding> {
    private static final long DURATION_MS = 5000L;
    /**
     * This main-looper handler belongs to the page, so onDestroy can drop anything still posted to
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Animation rotateAnimation;

    /** Closes the page on the next turn of the main looper. */
    public static void scheduleFinish(CoolDownActivity activity) {
        // Posting defers the finish past the current callback, and the check avoids a second
        // finish.
        activity.handler.post(() -> {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.cool_down;
    }

    @Override
    public void setupViews() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.wifi_cool_rotate);
        binding.fanImage.startAnimation(rotateAnimation);
        ValueAnimator animator = AnimatorUtils.createIntAnimator(0, 100, new CoolDownProgressListener(this));
        AnimatorUtils.addEndListener(animator, new CoolDownCompleteListener(this));
        animator.setDuration(DURATION_MS).start();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the dialog's CoolDownResultCallback gets this activity.
        CleanViewUtils.showDialog(this, new ContinueDialogItem(getString(R.string.cool_down_exit), new CoolDownResultCallback(this)));
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including a scheduled finish.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
