package app.ui.listener;

import com.lbe.uniads.UniAds;
import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

/**
 * Ad callback for the cool-down page; each outcome handled here ends in scheduleFinish.
 */
public class CoolDownAdCallback implements g.r.e.f<g.r.e.b> {
    public final CoolDownActivity activity;

    @Override
    public void h() {
        CoolDownActivity.scheduleFinish(this.activity);
    }

    public CoolDownAdCallback(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override
    public void d(g.r.e.c<g.r.e.b> adResult) {
        g.r.e.b adPopup = adResult.get();
        // No ad came back, so the page finishes at once.
        if (adPopup != null) {
            // The listener is attached before show(), so e() can recycle and finish once the ad is
            // shown.
            adPopup.f(new g.r.e.e() {
                @Override
                public void e(UniAds uniAds) {
                    if (uniAds != null) {
                        uniAds.recycle();
                    }
                    CoolDownActivity.scheduleFinish(CoolDownAdCallback.this.activity);
                }

                @Override
                public void f(UniAds uniAds) {
                }

                @Override
                public void i(UniAds uniAds) {
                }
            });
            adPopup.show(this.activity);
            return;
        }
        CoolDownActivity.scheduleFinish(this.activity);
    }
}
