/*
 * Closes the host activity once an ad flow ends. A failed load finishes it at once, and so does a
 * load that returns no ad. A loaded ad is shown first, with a listener whose dismiss handler
 * recycles the ad and then finishes the activity.
 */
package app.clean.video;

import com.lbe.uniads.UniAds;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;

public class AdLoadCallback implements AdCallback<AdPopup> {
    public final VideoCleanFragment fragment;

    public AdLoadCallback(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdsFailed() {
        // touching the field makes sure VideoCleanFragment is initialised
        int none = VideoCleanFragment.NONE;
        fragment.finishActivity();
    }

    @Override
    public void onAdsLoaded(AdResult<AdPopup> adResult) {
        AdPopup ad = adResult.get();
        if (ad != null) {
            // The listener is registered before show, and only its dismiss handler does any work.
            ad.registerCallback(new AdEventListener() {
                @Override
                public void onAdInteraction(UniAds ad) {
                }

                @Override
                public void onAdShow(UniAds ad) {
                }

                @Override
                public void onAdDismiss(UniAds ad) {
                    if (ad != null) {
                        // Here ad is the callback's parameter, which shadows the outer AdPopup; a
                        // null one is skipped before finishing.
                        ad.recycle();
                    }
                    int none = VideoCleanFragment.NONE;
                    fragment.finishActivity();
                }
            });
            // The activity stays open while the ad shows; onAdDismiss finishes it.
            ad.show(fragment.getActivity());
        } else {
            int none = VideoCleanFragment.NONE;
            fragment.finishActivity();
        }
    }
}
