/*
 * Runs when the cool-down progress animation ends. It pins the bar and percentage at 100 and sets
 * the finished status text. It then starts two animations together: an 800 ms grow-in of the
 * result icon, and a 400 ms fade-out of the ring, fan and particles.
 */
package app.ui.listener;

import android.animation.Animator;

import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

import app.anim.AnimatorUtils;
import app.databinding.CoolDownBinding;

import java.util.Locale;

public final class CoolDownCompleteListener implements AnimatorUtils.AnimationEndListener {
    public final CoolDownActivity activity;

    public CoolDownCompleteListener(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        CoolDownActivity coolDownActivity = this.activity;
        ((CoolDownBinding) coolDownActivity.binding).progressBar.setProgress(100);
        ((CoolDownBinding) coolDownActivity.binding).progressText.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(100)));
        ((CoolDownBinding) coolDownActivity.binding).stateText.setText(coolDownActivity.getString(2131820801));
        // The icon animation's end listener schedules the finish, so the screen closes only after
        // the icon is fully shown.
        AnimatorUtils.runAnimation(0.0f, 1.0f, 800L, new CoolDownScaleListener(coolDownActivity), new CoolDownFinishDelayListener(coolDownActivity));
        AnimatorUtils.createAnimator(0.0f, 1.0f, new CoolDownRingFadeListener(coolDownActivity)).setDuration(400L).start();
    }
}
