/*
 * Ad callback for the ash-removal screen. A loaded popup is shown over the activity, and the
 * activity's onAdFinished continuation runs once the popup is dismissed. When no popup comes back
 * or loading fails, the continuation runs at once.
 */
package app.ui.listener;

import com.lbe.uniads.UniAds;
import com.jalritec.cleanapps.ui.activity.AshRemovalActivity;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;

public final class AshRemovalAdListener implements AdCallback<AdPopup> {
    public final AshRemovalActivity activity;

    public AshRemovalAdListener(AshRemovalActivity ashRemovalActivity) {
        this.activity = ashRemovalActivity;
    }

    @Override
    public void onAdsLoaded(AdResult<AdPopup> adResult) {
        AdPopup adPopup = adResult.get();
        if (adPopup != null) {
            final AshRemovalActivity ashRemovalActivity = this.activity;
            adPopup.registerCallback(new AdEventListener() {
                @Override
                public void onAdDismiss(UniAds uniAds) {
                    // The dismissed ad is recycled before the screen moves on.
                    uniAds.recycle();
                    AshRemovalActivity.onAdFinished(ashRemovalActivity);
                }

                @Override
                public void onAdInteraction(UniAds uniAds) {
                }

                @Override
                public void onAdShow(UniAds uniAds) {
                }
            });
            adPopup.show(this.activity);
            // Returning here keeps the continuation from running while the popup is still on
            // screen; the dismiss callback runs it instead.
            return;
        }
        AshRemovalActivity.onAdFinished(this.activity);
    }

    @Override
    public void onAdsFailed() {
        AshRemovalActivity.onAdFinished(this.activity);
    }
}
