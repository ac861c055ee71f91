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
        AdPopup unifiedInterstitialAd = result.get();
        if (unifiedInterstitialAd != null) {
            unifiedInterstitialAd.registerCallback(new AdEventListener() {
                @Override
                public void onAdShow(UniAds universalAds) {
                }

                @Override
                public void onAdInteraction(UniAds universalAds) {
                }

                @Override
                public void onAdDismiss(UniAds universalAds) {
                    // The ad is recycled before the activity finishes, so it is released even as
                    // the screen closes.
                    if (universalAds != null) {
                        universalAds.recycle();
                    }
                    fragment.finishIfAlive();
                }
            });
            unifiedInterstitialAd.show(fragment.getActivity());
        } else {
            fragment.finishIfAlive();
        }
    }

    @Override
    public void onAdsFailed() {
        fragment.finishIfAlive();
    }
}
