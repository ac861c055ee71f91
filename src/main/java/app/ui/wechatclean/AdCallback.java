package app.ui.wechatclean;

import com.lbe.uniads.loader.WaterfallAdsLoader;

import adsdk.core.AdLoader;
import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.utils.ResultCallback;

public final class AdCallback implements ResultCallback<Boolean> {

    public final WechatCleanFragment fragment;

    public AdCallback(WechatCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Boolean result) {
        // A true result does nothing. On false, either the placement's loader is started with
        // AdLoadCallback or finishIfAlive runs.
        if (!result) {
            if (AdHelper.isAdEnabled("clean_wechat_finish_standalone")) {
                AdLoader<AdPopup> adsLoader = AdHelper.adsManager.createLoader("clean_wechat_finish_standalone");
                // Without a loader the screen finishes as it does with the placement off.
                if (adsLoader != null) {
                    WaterfallAdsLoader<AdPopup> loader = (WaterfallAdsLoader) adsLoader;
                    if (!loader.m()) {
                        loader.i(fragment.getActivity());
                    }
                    loader.j(new AdLoadCallback(fragment));
                    loader.d(0L);
                } else {
                    fragment.finishIfAlive();
                }
            } else {
                fragment.finishIfAlive();
            }
        }
    }
}
