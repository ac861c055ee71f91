/*
 * Handles the result of a popup ad request made for WechatCleanFragment. When an ad is returned,
 * it registers an event listener and shows the ad on the fragment's activity, so closing the page
 * waits until that ad is dismissed.
 */
package app.ui.wechatclean;

import com.lbe.uniads.UniAds;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;

/**
 * Every outcome ends in finishIfAlive: no ad, a failed load, or the shown ad's dismissal.
 */
public class AdLoadCallback implements AdCallback<AdPopup> {

    public final WechatCleanFragment fragment;

    public AdLoadCallback(WechatCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdsLoaded(AdResult<AdPopup> result) {
        // A successful load can still produce no popup; that case is treated like a failure below.
        AdPopup popup = result.get();
        if (popup != null) {
            popup.registerCallback(new AdEventListener() {
                @Override
                public void onAdShow(UniAds ads) {
                }

                @Override
                public void onAdInteraction(UniAds ads) {
                }

                @Override
                public void onAdDismiss(UniAds ads) {
                    if (ads != null) {
                        // The dismissed ad is recycled before the activity is finished; a null
                        // argument skips only the recycle.
                        ads.recycle();
                    }
                    fragment.finishIfAlive();
                }
            });
            // The listener is registered before show, so a dismissal cannot happen without it.
            popup.show(fragment.getActivity());
        } else {
            fragment.finishIfAlive();
        }
    }

    @Override
    public void onAdsFailed() {
        fragment.finishIfAlive();
    }
}
