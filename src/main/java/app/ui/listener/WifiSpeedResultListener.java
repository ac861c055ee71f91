/*
 * Handles the boolean result for the Wi-Fi speed screen: on false it starts the standalone finish
 * ad flow when that is enabled, or else finishes the activity; a true result does nothing here.
 */
package app.ui.listener;

import com.lbe.uniads.loader.WaterfallAdsLoader;
import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import adsdk.core.AdLoader;
import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.utils.ResultCallback;

public final class WifiSpeedResultListener implements ResultCallback {
    public final WifiSpeedActivity activity;

    public WifiSpeedResultListener(WifiSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        // Unboxing a null value would throw, so callers must pass a non-null Boolean.
        Boolean result = (Boolean) value;
        if (!result) {
            if (AdHelper.isAdEnabled("wifi_boost_finish_standalone")) {
                AdLoader<AdPopup> adsLoader = AdHelper.adsManager.createLoader("wifi_boost_finish_standalone");
                // A null loader leaves the activity open, because finishing only happens on the
                // ad-disabled branch.
                if (adsLoader != null) {
                    WaterfallAdsLoader<AdPopup> loader = (WaterfallAdsLoader) adsLoader;
                    if (!loader.m()) {
                        loader.i(activity);
                    }
                    loader.j(new WifiSpeedAdListener(activity));
                    loader.d(0L);
                }
            } else if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
