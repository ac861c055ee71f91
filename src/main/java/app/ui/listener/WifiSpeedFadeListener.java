/*
 * Per-frame listener that cross-fades the Wi-Fi speed screen from scanning to result. The scanning
 * layout and text fade out as 1 minus the value, while the result text fades in and the result
 * icon grows and fades in with the value.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import app.databinding.WifiSpeedBinding;

public final class WifiSpeedFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final WifiSpeedActivity activity;

    public WifiSpeedFadeListener(WifiSpeedActivity wifiSpeedActivity) {
        this.activity = wifiSpeedActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        WifiSpeedActivity wifiSpeedActivity = this.activity;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // At 0.25, for example, the scanning views are at 0.75 opacity, and the result text and
        // icon are at 0.25, with the icon at a quarter size.
        float f = 1.0f - floatValue;
        ((WifiSpeedBinding) wifiSpeedActivity.binding).scanningLayout.setAlpha(f);
        ((WifiSpeedBinding) wifiSpeedActivity.binding).resultText.setAlpha(floatValue);
        ((WifiSpeedBinding) wifiSpeedActivity.binding).scanningText.setAlpha(f);
        ((WifiSpeedBinding) wifiSpeedActivity.binding).resultIcon.setScaleX(floatValue);
        ((WifiSpeedBinding) wifiSpeedActivity.binding).resultIcon.setScaleY(floatValue);
        ((WifiSpeedBinding) wifiSpeedActivity.binding).resultIcon.setAlpha(floatValue);
    }
}
