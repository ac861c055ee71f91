/*
 * Runs at the end of the result icon's grow-in and posts the cool-down finish task on the
 * activity's handler. The finish therefore starts 500 ms after the icon reaches full size, about
 * 1.3 s after the progress animation ended.
 */
package app.ui.listener;

import android.animation.Animator;

import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

import app.anim.AnimatorUtils;

public final class CoolDownFinishDelayListener implements AnimatorUtils.AnimationEndListener {
    public final CoolDownActivity activity;

    public CoolDownFinishDelayListener(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        CoolDownActivity coolDownActivity = this.activity;
        coolDownActivity.handler.postDelayed(new CoolDownFinishTask(coolDownActivity), 500L);
    }
}
