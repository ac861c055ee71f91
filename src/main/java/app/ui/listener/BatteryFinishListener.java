package app.ui.listener;

import com.lbe.uniads.loader.WaterfallAdsLoader;
import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;

import app.data.ResultCallback;

public final class BatteryFinishListener implements ResultCallback {
    public final BatteryOptimizationActivity activity;

    public BatteryFinishListener(BatteryOptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        Boolean result = (Boolean) value;
        // On false, the standalone finish ad path runs, or the activity closes when that path is
        // not enabled. On true, the action button's click is replayed.
        if (!result) {
            if (g.n.a.d.q.d.S("battery_opt_finish_standalone")) {
                g.r.e.g_2<g.r.e.b> adsLoader = g.n.a.d.q.d.a.l("battery_opt_finish_standalone");
                // When no loader comes back, nothing happens and the activity stays open.
                if (adsLoader != null) {
                    WaterfallAdsLoader<g.r.e.b> loader = (WaterfallAdsLoader) adsLoader;
                    if (!loader.m()) {
                        loader.i(activity);
                    }
                    loader.j(new BatteryFinishAdListener(activity));
                    loader.d(0L);
                }
            } else if (!activity.isFinishing()) {
                activity.finish();
            }
        } else {
            activity.binding.actionButton.performClick();
        }
    }
}
