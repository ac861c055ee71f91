/*
 * Handles a boolean result for the battery optimization screen: true replays a tap on the screen's
 * action button, while false either starts the standalone finish ad flow or closes the activity.
 */
package app.ui.listener;

import com.lbe.uniads.loader.WaterfallAdsLoader;
import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;

import adsdk.core.AdLoader;
import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.utils.ResultCallback;

public final class BatteryFinishListener implements ResultCallback {
    public final BatteryOptimizationActivity activity;

    public BatteryFinishListener(BatteryOptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        // The cast unboxes directly, so a null value would throw here; callers must pass a
        // non-null Boolean.
        Boolean result = (Boolean) value;
        if (!result) {
            if (AdHelper.isAdEnabled("battery_opt_finish_standalone")) {
                AdLoader<AdPopup> adsLoader = AdHelper.adsManager.createLoader("battery_opt_finish_standalone");
                // When the manager returns no loader, the activity stays open, since finish is
                // only called on the ad-disabled branch.
                if (adsLoader != null) {
                    WaterfallAdsLoader<AdPopup> loader = (WaterfallAdsLoader) adsLoader;
                    if (!loader.m()) {
                        loader.i(activity);
                    }
                    loader.j(new BatteryOptimizationAdListener(activity));
                    loader.d(0L);
                }
            } else if (!activity.isFinishing()) {
                activity.finish();
            }
        } else {
            // A true result runs whatever click handler the action button carries.
            activity.binding.actionButton.performClick();
        }
    }
}
