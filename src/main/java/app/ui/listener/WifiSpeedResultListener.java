package app.ui.listener;

import com.lbe.uniads.loader.WaterfallAdsLoader;
import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import app.data.ResultCallback;

public final class WifiSpeedResultListener implements ResultCallback {
    public final WifiSpeedActivity activity;

    public WifiSpeedResultListener(WifiSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        Boolean result = (Boolean) value;
        // Only a false result does anything. A true result leaves the activity as it is.
        if (!result) {
            if (g.n.a.d.q.d.S("wifi_boost_finish_standalone")) {
                g.r.e.g_2<g.r.e.b> adsLoader = g.n.a.d.q.d.a.l("wifi_boost_finish_standalone");
                // When no loader comes back, nothing happens and the activity stays open.
                if (adsLoader != null) {
                    WaterfallAdsLoader<g.r.e.b> loader = (WaterfallAdsLoader) adsLoader;
                    if (!loader.m()) {
                        loader.i(activity);
                    }
                    loader.j(new WifiSpeedFinishAdListener(activity));
                    loader.d(0L);
                }
            } else if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
