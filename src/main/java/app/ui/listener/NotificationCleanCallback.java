package app.ui.listener;

import com.lbe.uniads.UniAds;
import com.jalritec.cleanapps.ui.activity.NotificationCleanActivity;

public class NotificationCleanCallback implements g.r.e.f<g.r.e.b> {
    public final NotificationCleanActivity activity;

    public NotificationCleanCallback(NotificationCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(g.r.e.c<g.r.e.b> result) {
        final g.r.e.b popup = result.get();
        if (popup != null) {
            popup.f(new g.r.e.e() {
                @Override
                public void e(UniAds ad) {
                    if (ad != null) {
                        ad.recycle();
                    }
                    NotificationCleanActivity.showResult(activity);
                }

                @Override
                public void f(UniAds ad) {
                }

                @Override
                public void i(UniAds ad) {
                }
            });
            popup.show(activity);
        } else {
            NotificationCleanActivity.showResult(activity);
        }
    }

    @Override
    public void h() {
        NotificationCleanActivity.showResult(activity);
    }
}
