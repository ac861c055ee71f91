/*
 * Receives the result of a popup ad load for the cool-down screen and ends the screen on each path
 * through CoolDownActivity.scheduleFinish: when loading fails, when no popup comes back, or after
 * a shown popup is dismissed.
 */
package app.ui.listener;

import com.lbe.uniads.UniAds;
import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;

public class CoolDownAdCallback implements AdCallback<AdPopup> {
    public final CoolDownActivity activity;

    @Override
    public void onAdsFailed() {
        CoolDownActivity.scheduleFinish(this.activity);
    }

    public CoolDownAdCallback(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override
    public void onAdsLoaded(AdResult<AdPopup> adResult) {
        AdPopup adPopup = adResult.get();
        if (adPopup != null) {
            // The listener is attached before show(), so onAdDismiss() can recycle and finish once
            // the ad is shown.
            adPopup.registerCallback(new AdEventListener() {
                @Override
                public void onAdDismiss(UniAds uniAds) {
                    // The dismissed ad is recycled before the finish is scheduled; a null ad skips
                    // recycling but still finishes.
                    if (uniAds != null) {
                        uniAds.recycle();
                    }
                    CoolDownActivity.scheduleFinish(CoolDownAdCallback.this.activity);
                }

                @Override
                public void onAdInteraction(UniAds uniAds) {
                }

                @Override
                public void onAdShow(UniAds uniAds) {
                }
            });
            adPopup.show(this.activity);
            // Returning here keeps the fallback finish below from running while the popup is on
            // screen.
            return;
        }
        CoolDownActivity.scheduleFinish(this.activity);
    }
}
