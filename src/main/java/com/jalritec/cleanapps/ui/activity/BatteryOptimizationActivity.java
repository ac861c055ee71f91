/*
 * Runs a timed battery scan once status data arrives. setupViews observes the battery LiveData
 * through BatteryInfoObserver, and showBatteryInfo starts two animators of SCAN_MS each: one steps
 * the status rows from 0 to 6, the other moves the percentage from 0 to 100. The action button
 * calls optimize, which sets result, stores the time, then shows the finish ad or goes straight to
 * onAdFinished. result decides both what back does and whether the result page opens.
 */
package com.jalritec.cleanapps.ui.activity;

import android.animation.ValueAnimator;

import com.jalritec.cleanapps.R;
import com.lbe.uniads.loader.WaterfallAdsLoader;

import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.anim.AnimatorUtils;
import app.base.BaseActivity;
import app.data.BatteryMonitor;
import app.databinding.BatteryOptimizationBinding;
import app.module.common.prefs.PreferenceStore;
import app.module.garbage.view.CleanViewUtils;
import app.module.result.ModuleTrackHelper;
import app.system.battery.BatteryInfo;
import app.ui.listener.BatteryAnimCancelListener;
import app.ui.listener.BatteryFinishListener;
import app.ui.listener.BatteryInfoObserver;
import app.ui.listener.BatteryOptimizationAdListener;
import app.ui.listener.BatteryProgressListener;
import app.ui.listener.BatteryStatusAnimListener;
import app.ui.wechatclean.ContinueDialogItem;

/**
 * Reads the battery's status and fills its rows one by one; the action button ends the
 * optimization, then the finish ad and the result page follow.
 */
public class BatteryOptimizationActivity extends BaseActivity<BatteryOptimizationBinding> {
    public static final String AD_PLACEMENT = "battery_opt_finish_standalone";
    /**
     * Both animators share this length, so the rows and the percentage finish together after 3.5
     * s.
     */
    public static final long SCAN_MS = 3500;
    public BatteryInfo batteryInfo;
    /** Set when the optimization has ended. */
    public Object result;
    /** The percentage shown. */
    public int progress;
    private ValueAnimator statusAnimator;
    private ValueAnimator progressAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.battery_optimization;
    }

    @Override
    public void setupViews() {
        binding.actionButton.setOnClickListener(v -> optimize());
        BatteryMonitor.getInstance().batteryInfoLiveData.observe(this, new BatteryInfoObserver(this));
    }

    public void showBatteryInfo(BatteryInfo info) {
        // Each call replaces the stored animators; onDestroy cancels only the latest pair.
        statusAnimator = AnimatorUtils.createIntAnimator(0, 6, new BatteryStatusAnimListener(this, info));
        statusAnimator.setDuration(SCAN_MS).start();
        progressAnimator = AnimatorUtils.createIntAnimator(0, 100, new BatteryProgressListener(this));
        // Only the progress animator carries the cancel listener.
        progressAnimator.addListener(new BatteryAnimCancelListener(this));
        progressAnimator.setDuration(SCAN_MS).start();
    }

    private void optimize() {
        result = Boolean.TRUE;
        // Recorded before the ad, so the time is saved even if the ad or the result page never
        // completes.
        PreferenceStore.getInstance().putLong("last_battery_optimize_time", System.currentTimeMillis());
        if (AdHelper.isAdEnabled(AD_PLACEMENT)) {
            WaterfallAdsLoader<AdPopup> loader = (WaterfallAdsLoader<AdPopup>) AdHelper.adsManager.createLoader(AD_PLACEMENT);
            loader.i(this);
            loader.j(new BatteryOptimizationAdListener(this));
            loader.d(0L);
        } else {
            // Without the ad placement, the same end path runs at once.
            onAdFinished(this);
        }
    }

    /** After the finish ad: an ended optimization shows the result page; the screen closes. */
    public static void onAdFinished(BatteryOptimizationActivity activity) {
        // A null result means the screen closes without the result page.
        if (activity.result != null) {
            ModuleTrackHelper.showResult(activity, "module_battery_optimization");
        }
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Once the optimization has ended, back behaves normally.
        if (result != null) {
            super.onBackPressed();
            return;
        }
        // Continue ends the optimization through the action button; exit leaves after the finish ad.
        CleanViewUtils.showDialog(this, new ContinueDialogItem(getString(R.string.battery_exit_message), new BatteryFinishListener(this)));
    }

    @Override
    protected void onDestroy() {
        // Both animators are set together in showBatteryInfo, so one null check covers both; they
        // stay null if no battery info ever arrived.
        if (statusAnimator != null) {
            statusAnimator.cancel();
            progressAnimator.cancel();
        }
        super.onDestroy();
    }
}
