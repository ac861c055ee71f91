/*
 * Acts on the user's choice from GarbageCleanFragment's exit dialog. True continues cleaning.
 * False either returns to SplashActivity with a broadcast of the current total size, or, when ads
 * are enabled for the finish page, hands the exit to a popup ad loader. If there is no loader or
 * ads are off, it finishes the activity directly.
 */
package app.ui.wechatclean;

import android.content.Intent;

import com.lbe.uniads.loader.WaterfallAdsLoader;
import com.jalritec.cleanapps.ui.activity.SplashActivity;

import adsdk.core.AdLoader;
import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.utils.ResultCallback;

public final class ExitCallback implements ResultCallback {
    public final boolean launchSplash;
    public final GarbageCleanFragment owner;

    public ExitCallback(GarbageCleanFragment owner, boolean launchSplash) {
        this.owner = owner;
        this.launchSplash = launchSplash;
    }

    @Override
    public final void onResult(Object o) {
        GarbageCleanFragment owner = this.owner;
        boolean launchSplash = this.launchSplash;
        // The result must be a Boolean; true means continue, so cleanGarbage runs and no exit path
        // is taken.
        if ((Boolean) o) {
            owner.cleanGarbage();
            return;
        }
        if (launchSplash) {
            // The splash path starts SplashActivity but does not finish the current activity in
            // this method.
            owner.startActivity(new Intent(owner.getContext(), SplashActivity.class));
            Intent intent = new Intent("com.cleanapps.super.clean.UPDATE");
            // The broadcast's "number" extra carries totalSize's current LiveData value, which may
            // still be null if no size was set.
            intent.putExtra("number", owner.viewModel.totalSize.getValue());
            owner.getContext().sendBroadcast(intent);
        } else if (AdHelper.isAdEnabled("clean_garbage_finish_standalone")) {
            AdLoader<AdPopup> loader = AdHelper.adsManager.createLoader("clean_garbage_interrupt_standalone");
            if (loader != null) {
                WaterfallAdsLoader<AdPopup> adsLoader = (WaterfallAdsLoader) loader;
                if (!adsLoader.m()) {
                    adsLoader.i(owner.getActivity());
                }
                // Once the loader exists, finishing the activity is left to GarbageAdLoadCallback
                // rather than done here.
                adsLoader.j(new GarbageAdLoadCallback(owner));
                adsLoader.d(0L);
            } else {
                // Without a loader the activity finishes directly, so the page never stays open
                // waiting on an ad.
                owner.finishActivity();
            }
        } else {
            owner.finishActivity();
        }
    }
}
