/*
 * Ad callback for the Wi-Fi speed screen. A loaded popup is shown over the activity and
 * WifiSpeedActivity.onAdFinished follows its dismissal. An empty result or a failed load calls
 * onAdFinished right away.
 */
package app.ui.listener;

import com.lbe.uniads.UniAds;
import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;

public class WifiSpeedAdListener implements AdCallback<AdPopup> {
    public final WifiSpeedActivity activity;

    public WifiSpeedAdListener(WifiSpeedActivity wifiSpeedActivity) {
        this.activity = wifiSpeedActivity;
    }

    @Override
    public void onAdsLoaded(AdResult<AdPopup> adResult) {
        AdPopup adPopup = adResult.get();
        if (adPopup != null) {
            final WifiSpeedActivity wifiSpeedActivity = this.activity;
            adPopup.registerCallback(new AdEventListener() {
                @Override
                public void onAdDismiss(UniAds uniAds) {
                    // The dismissed ad is recycled only when one is passed in; the screen
                    // continues in both cases.
                    if (uniAds != null) {
                        uniAds.recycle();
                    }
                    WifiSpeedActivity.onAdFinished(wifiSpeedActivity);
                }

                @Override
                public void onAdInteraction(UniAds uniAds) {
                }

                @Override
                public void onAdShow(UniAds uniAds) {
                }
            });
            adPopup.show(this.activity);
            // Returning here leaves the continuation to the dismiss callback, so the screen does
            // not move on under a visible popup.
            return;
        }
        WifiSpeedActivity.onAdFinished(this.activity);
    }

    @Override
    public void onAdsFailed() {
        WifiSpeedActivity.onAdFinished(this.activity);
    }
}
