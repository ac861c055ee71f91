/*
 * Handles the popup ad load for the garbage clean fragment. Every path ends in
 * fragment.finishActivity, either at once or after the shown popup is dismissed.
 */
package app.ui.wechatclean;

import com.lbe.uniads.UniAds;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;

/**
 * desc   : 广告加载
 * <p>
 */
public class GarbageAdLoadCallback implements AdCallback<AdPopup> {

    public final GarbageCleanFragment fragment;

    public GarbageAdLoadCallback(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAdsLoaded(AdResult<AdPopup> result) {
        // A null popup finishes at once. Otherwise the popup is shown, and when onAdDismiss fires
        // the ad is recycled and the activity finishes.
        AdPopup popup = result.get();
        if (popup == null) {
            fragment.finishActivity();
            return;
        }
        popup.registerCallback(new AdEventListener() {
            @Override
            public void onAdDismiss(UniAds ads) {
                // A null ads object skips recycling, but the activity still finishes.
                if (ads != null) {
                    ads.recycle();
                }
                fragment.finishActivity();
            }

            @Override
            public void onAdInteraction(UniAds ads) {
            }

            @Override
            public void onAdShow(UniAds ads) {
            }

        });
        // fragment.getActivity() returns null if the fragment has detached before the load
        // returns.
        popup.show(fragment.getActivity());
    }

    @Override
    public void onAdsFailed() {
        // A failed load finishes at once, so the screen never waits on the ad.
        fragment.finishActivity();
    }
}
