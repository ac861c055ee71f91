/*
 * Per-frame listener for the cool-down progress animation. It reads the current integer value,
 * writes it as the percentage text and as the bar's progress, and picks one of three status texts
 * by range.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

import app.databinding.CoolDownBinding;

import java.util.Locale;

public final class CoolDownProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoolDownActivity activity;

    public CoolDownProgressListener(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CoolDownActivity coolDownActivity = this.activity;
        // The animator must produce Integer values; a Float would fail this cast.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ((CoolDownBinding) coolDownActivity.binding).progressText.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(intValue)));
        // The ranges are up to 30, 31 to 60, and above 60. For example, a value of 45 shows the
        // middle text and 61 shows the last.
        if (intValue <= 30) {
            ((CoolDownBinding) coolDownActivity.binding).stateText.setText(coolDownActivity.getString(2131821472));
        } else if (intValue <= 60) {
            ((CoolDownBinding) coolDownActivity.binding).stateText.setText(coolDownActivity.getString(2131821468));
        } else {
            ((CoolDownBinding) coolDownActivity.binding).stateText.setText(coolDownActivity.getString(2131821471));
        }
        ((CoolDownBinding) coolDownActivity.binding).progressBar.setProgress(intValue);
    }
}
