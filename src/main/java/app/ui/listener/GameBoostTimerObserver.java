/*
 * Observes the remaining boost time in milliseconds and keeps the screen in step with it. Every
 * value is written into the countdown text. Zero returns the screen to its idle layout with
 * boostState 0 and stops any running animation. A non-zero value that arrives while boostState is
 * not 1 switches to the boosting layout and restarts the countdown from that value.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.Animation;

import androidx.lifecycle.Observer;

import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.databinding.ActivityGameBoostBinding;

public final class GameBoostTimerObserver implements Observer {
    public final GameBoostActivity activity;

    @Override public final void onChanged(Object value) {
        GameBoostActivity ac = this.activity;
        Long lo = (Long) value;
        Objects.requireNonNull(ac);
        // Unboxing here means a null value throws a NullPointerException before anything is shown.
        long millis = lo;
        // Hours are the whole value divided by one hour and are not capped at 24; minutes and
        // seconds come from the remainder. Example: 3725000 ms gives 1, 2 and 5, shown as
        // "1小时2分5秒".
        String time = millis / TimeUnit.HOURS.toMillis(1L) + "小时" + millis % TimeUnit.HOURS.toMillis(1L) / TimeUnit.MINUTES.toMillis(1L) + "分" + millis % TimeUnit.HOURS.toMillis(1L) % TimeUnit.MINUTES.toMillis(1L) / TimeUnit.SECONDS.toMillis(1L) + "秒";

        ((ActivityGameBoostBinding) ac.binding).tvCountdown.setText(time);
        // Only an exact zero ends the boost; the text is set before this check, so the idle screen
        // keeps "0小时0分0秒" in its hidden countdown.
        if (lo.longValue() == 0L) {
            ac.boostState = 0;

            ((ActivityGameBoostBinding) ac.binding).layoutCountdown.setVisibility(View.GONE);
            ((ActivityGameBoostBinding) ac.binding).tvBoostTitle.setText("超级加速");
            ((ActivityGameBoostBinding) ac.binding).tvBoostDesc.setText("降温隔离 加速不烫");
            ((ActivityGameBoostBinding) ac.binding).tvBoostingTip.setVisibility(View.GONE);
            ((ActivityGameBoostBinding) ac.binding).ivBoosting.setVisibility(View.GONE);
            ((ActivityGameBoostBinding) ac.binding).ivIdle.setVisibility(View.VISIBLE);

            ((ActivityGameBoostBinding) ac.binding).btnBoost.setVisibility(View.VISIBLE);
            Animation animation = ac.boostAnimation;
            // The animation is cancelled only when one is stored. The field is cleared so that a
            // later zero does not stop it a second time.
            if (animation != null) {
                animation.cancel();
                ac.boostAnimation = null;
                ((ActivityGameBoostBinding) ac.binding).boostAnimView.stopAnimation();
            }
        } else if (ac.boostState != 1) {
            ac.boostState = 1;
            ac.showBoostingState();

            // The countdown restarts from the observed value, so it continues from the time just
            // displayed.
            ac.viewModel.startCountdown(lo);
        }
    }

    public GameBoostTimerObserver(GameBoostActivity activity) {
        this.activity = activity;
    }
}
