/*
 * Ad callback for the battery optimization screen. A loaded popup is shown over the activity and
 * onAdFinished runs after it is dismissed. A missing popup or a failed load calls onAdFinished
 * directly, so the screen moves on in each case.
 */
package app.ui.listener;

import com.lbe.uniads.UniAds;
import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;

public class BatteryOptimizationAdListener implements AdCallback<AdPopup> {
    public final BatteryOptimizationActivity activity;

    public BatteryOptimizationAdListener(BatteryOptimizationActivity batteryOptimizationActivity) {
        this.activity = batteryOptimizationActivity;
    }

    @Override
    public void onAdsLoaded(AdResult<AdPopup> adResult) {
        AdPopup adPopup = adResult.get();
        if (adPopup != null) {
            final BatteryOptimizationActivity batteryOptimizationActivity = this.activity;
            adPopup.registerCallback(new AdEventListener() {
                @Override
                public void onAdDismiss(UniAds uniAds) {
                    // The ad passed to the dismiss callback is checked for null before it is
                    // recycled; the continuation runs either way.
                    if (uniAds != null) {
                        uniAds.recycle();
                    }
                    BatteryOptimizationActivity.onAdFinished(batteryOptimizationActivity);
                }

                @Override
                public void onAdInteraction(UniAds uniAds) {
                }

                @Override
                public void onAdShow(UniAds uniAds) {
                }
            });
            adPopup.show(this.activity);
            // Returning here defers the continuation to the dismiss callback, so it does not run
            // while the popup is still showing.
            return;
        }
        BatteryOptimizationActivity.onAdFinished(this.activity);
    }

    @Override
    public void onAdsFailed() {
        BatteryOptimizationActivity.onAdFinished(this.activity);
    }
}
