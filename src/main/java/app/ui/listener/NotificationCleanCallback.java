/*
 * Ad callback for the notification clean screen that always ends in
 * NotificationCleanActivity.showResult. A loaded popup is shown and the result waits for the
 * popup's dismissal; an empty load result or a failed load shows the result at once.
 */
package app.ui.listener;

import com.lbe.uniads.UniAds;
import com.jalritec.cleanapps.ui.activity.NotificationCleanActivity;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;

public class NotificationCleanCallback implements AdCallback<AdPopup> {
    public final NotificationCleanActivity activity;

    public NotificationCleanCallback(NotificationCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded(AdResult<AdPopup> result) {
        final AdPopup popup = result.get();
        if (popup != null) {
            // The result is shown from onAdDismiss rather than right after show(), so the ad stays
            // up until the user closes it.
            popup.registerCallback(new AdEventListener() {
                @Override
                public void onAdDismiss(UniAds ad) {
                    // The dismissed ad is recycled before the result opens; show and interaction
                    // events need no action here.
                    if (ad != null) {
                        ad.recycle();
                    }
                    NotificationCleanActivity.showResult(activity);
                }

                @Override
                public void onAdInteraction(UniAds ad) {
                }

                @Override
                public void onAdShow(UniAds ad) {
                }
            });
            popup.show(activity);
        } else {
            NotificationCleanActivity.showResult(activity);
        }
    }

    @Override
    public void onAdsFailed() {
        NotificationCleanActivity.showResult(activity);
    }
}
