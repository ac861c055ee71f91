/*
 * Handles a Boolean result for the cool-down screen, and only a false result does anything. If the
 * finish ad placement is enabled, a loader for it is created and started with CoolDownAdCallback
 * as its callback. Otherwise the activity finishes unless it is already finishing.
 */
package app.ui.listener;

import com.lbe.uniads.loader.WaterfallAdsLoader;
import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

import adsdk.core.AdLoader;
import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.utils.ResultCallback;

public final class CoolDownResultCallback implements ResultCallback {
    public final CoolDownActivity activity;

    public CoolDownResultCallback(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override
    public final void onResult(Object obj) {
        CoolDownActivity coolDownActivity = this.activity;
        Boolean result = (Boolean) obj;
        if (!result.booleanValue()) {
            if (AdHelper.isAdEnabled("cool_temperature_finish_standalone")) {
                AdLoader<AdPopup> adLoader = AdHelper.adsManager.createLoader("cool_temperature_finish_standalone");
                // When no loader can be created for the enabled placement, nothing further happens
                // and the activity stays open.
                if (adLoader != null) {
                    // The loader must be a waterfall loader for this cast to succeed.
                    WaterfallAdsLoader<AdPopup> waterfallAdsLoader = (WaterfallAdsLoader) adLoader;
                    if (!waterfallAdsLoader.m()) {
                        waterfallAdsLoader.i(coolDownActivity);
                    }
                    waterfallAdsLoader.j(new CoolDownAdCallback(coolDownActivity));
                    waterfallAdsLoader.d(0L);
                }
            } else if (!coolDownActivity.isFinishing()) {
                coolDownActivity.finish();
            }
        }
    }
}
