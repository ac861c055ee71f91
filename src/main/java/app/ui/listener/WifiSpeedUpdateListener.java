/*
 * Animates the staged Wi-Fi speed boost, where certain progress values advance the stage. Each new
 * stage adds the current step to the speed and derives the next step from the new speed. It also
 * swaps the loading views for the number views and shows the speed, step and stage label with a
 * KB/s or MB/s unit.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.view.View;

import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import java.math.BigDecimal;

public class WifiSpeedUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WifiSpeedActivity activity;

    public WifiSpeedUpdateListener(WifiSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Stages change only on the exact values 8, 18 and 28, so the integer animator must hit
        // each of them; a skipped value means that stage is missed.
        int progress = (int) animation.getAnimatedValue();
        if (progress == 8) {
            activity.stage = 1;
        } else if (progress == 18) {
            activity.stage = 2;
        } else if (progress == 28) {
            activity.stage = 3;
        }

        // Comparing with lastStage makes this block run once per stage, not on every frame; the
        // speed grows by the old step before stepFrom computes the next one.
        if (activity.stage != activity.lastStage) {
            activity.speed += activity.step;
            activity.step = activity.stepFrom(activity.speed);
            // The loading views are stopped and hidden only while still visible, so this work
            // happens on the first stage change.
            if (activity.binding.loadingRing.getVisibility() == View.VISIBLE) {
                activity.binding.loadingRing.clearAnimation();
                activity.binding.loadingRing.setVisibility(View.INVISIBLE);
            }
            if (activity.binding.loadingDots.getVisibility() == View.VISIBLE) {
                activity.binding.loadingDots.clearAnimation();
                activity.binding.loadingDots.setVisibility(View.INVISIBLE);
            }

            if (activity.binding.speedText.getVisibility() != View.VISIBLE) {
                activity.binding.speedText.setVisibility(View.VISIBLE);
            }
            if (activity.binding.speedUnitText.getVisibility() != View.VISIBLE) {
                activity.binding.speedUnitText.setVisibility(View.VISIBLE);
            }
            if (activity.binding.stepText.getVisibility() != View.VISIBLE) {
                activity.binding.stepText.setVisibility(View.VISIBLE);
            }
            if (activity.binding.stepUnitText.getVisibility() != View.VISIBLE) {
                activity.binding.stepUnitText.setVisibility(View.VISIBLE);
            }

            // Speed and step are in KB/s and switch to MB/s at 1024, rounded half up to one
            // decimal; for example, a step of 2100 shows as 2.1 MB/s.
            if (activity.speed >= 1024f) {
                float v1 =  (new BigDecimal(activity.speed / 1024f).setScale(1, BigDecimal.ROUND_HALF_UP)).floatValue();
                activity.binding.speedText.setText(String.valueOf(v1));
                activity.binding.speedUnitText.setText("MB/s");
            } else {
                float v1 =  (new BigDecimal(activity.speed).setScale(1, BigDecimal.ROUND_HALF_UP)).floatValue();
                activity.binding.speedText.setText(String.valueOf(v1));
                activity.binding.speedUnitText.setText("KB/s");
            }
            if (activity.step >= 1024) {
                float v1 =  (new BigDecimal(activity.step/1024f).setScale(1, BigDecimal.ROUND_HALF_UP)).floatValue();
                activity.binding.stepText.setText(String.valueOf(v1));
                activity.binding.stepUnitText.setText("MB/s");
            } else {
                float v1 =  (new BigDecimal(activity.step).setScale(1, BigDecimal.ROUND_HALF_UP)).floatValue();
                activity.binding.stepText.setText(String.valueOf(v1));
                activity.binding.stepUnitText.setText("KB/s");
            }
            // The stage indexes labels, so stages 1 to 3 need matching entries.
            activity.binding.stageText.setText(activity.labels[activity.stage]);
            activity.lastStage = activity.stage;
        }
    }
}
