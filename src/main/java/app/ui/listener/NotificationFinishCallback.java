/*
 * Runs when the notification-clean flow reports its result, and a true result does nothing. On
 * false, if the standalone finish ad placement is enabled, a loader for it is created and given a
 * NotificationCleanCallback. If the placement is disabled, the activity is finished unless it is
 * already finishing.
 */
package app.ui.listener;

import com.lbe.uniads.loader.WaterfallAdsLoader;
import com.jalritec.cleanapps.ui.activity.NotificationCleanActivity;

import java.util.Objects;

import adsdk.core.AdLoader;
import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.utils.ResultCallback;

public final class NotificationFinishCallback implements ResultCallback {
    public final NotificationCleanActivity activity;

    @Override
    public final void onResult(Object obj) {
        NotificationCleanActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(activity);
        // Unboxing a null Boolean here throws NullPointerException, so callers must pass true or
        // false.
        if (!bool) {
            if (AdHelper.isAdEnabled("clean_notification_finish_standalone")) {
                AdLoader<AdPopup> adsLoader = AdHelper.adsManager.createLoader("clean_notification_finish_standalone");
                // If no loader is created, nothing further happens and the activity stays open.
                if (adsLoader != null) {
                    WaterfallAdsLoader waterfallAdsLoader = (WaterfallAdsLoader) adsLoader;
                    if (!waterfallAdsLoader.m()) {
                        waterfallAdsLoader.i(activity);
                    }
                    waterfallAdsLoader.j(new NotificationCleanCallback(activity));
                    waterfallAdsLoader.d(0L);
                }
            } else if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public NotificationFinishCallback(NotificationCleanActivity notificationCleanActivity) {
        this.activity = notificationCleanActivity;
    }
}
