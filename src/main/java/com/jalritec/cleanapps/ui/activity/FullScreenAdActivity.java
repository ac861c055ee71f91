/*
 * Loads the placement's ad as soon as the activity is created, shows it once loaded, and finishes
 * when loading fails or the ad is dismissed. Showing the ad sets rewarded. A later dismissal then
 * stores reward_<placement> as true in PreferenceStore and sets RESULT_OK, so a caller that
 * started this for a result learns of the reward, and isRewarded can read it afterwards.
 */
package com.jalritec.cleanapps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lbe.uniads.UniAds;
import com.lbe.uniads.loader.WaterfallAdsLoader;

import adsdk.core.AdCallback;
import adsdk.core.AdEventListener;
import adsdk.core.AdPopup;
import adsdk.core.AdResult;
import adsupport.AdHelper;
import app.module.common.prefs.PreferenceStore;

/**
 * Shows a placement's reward ad. The reward is earned once the ad has shown; closing it then
 * records the reward for the placement and answers RESULT_OK.
 */
public class FullScreenAdActivity extends AppCompatActivity implements AdCallback<AdPopup>, AdEventListener {
    public String placement;
    public boolean rewarded;

    public static void start(Activity activity, String placement, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FullScreenAdActivity.class).putExtra("placement", placement), requestCode);
    }

    /**
     * When forResult is true the activity is started for a result with request code 0.
     */
    public static void start(Activity activity, String placement, boolean forResult) {
        if (forResult) {
            start(activity, placement, 0);
        } else {
            activity.startActivity(new Intent(activity, FullScreenAdActivity.class).putExtra("placement", placement));
        }
    }

    /**
     * Writes the flag under the placement's key; isRewarded reads it back and gives false for a
     * placement that was never stored.
     */
    public static void setRewarded(Activity activity, String placement, boolean rewarded) {
        PreferenceStore.getInstance().putBoolean(rewardKey(placement), rewarded);
    }

    public static boolean isRewarded(String placement) {
        return PreferenceStore.getInstance().preferences.getBoolean(rewardKey(placement), false);
    }

    /**
     * For example, placement "game" maps to the key "reward_game"; a null placement gives
     * "reward_null".
     */
    private static String rewardKey(String placement) {
        return "reward_" + placement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placement = getIntent().getStringExtra("placement");
        // The unchecked cast expects the manager to return a WaterfallAdsLoader for this
        // placement; any other loader class throws ClassCastException here.
        WaterfallAdsLoader<AdPopup> loader = (WaterfallAdsLoader<AdPopup>) AdHelper.adsManager.createLoader(placement);
        loader.i(this);
        loader.j(this);
        loader.d(0L);
    }

    @Override
    public void onAdsLoaded(AdResult<AdPopup> result) {
        // This activity is registered as the event listener before show(), so onAdShow and
        // onAdDismiss receive the events of this ad.
        result.get().registerCallback(this);
        result.get().show(this);
    }

    @Override
    public void onAdsFailed() {
        finish();
    }

    @Override
    public void onAdShow(UniAds ads) {
        rewarded = true;
    }

    @Override
    public void onAdInteraction(UniAds ads) {
    }

    @Override
    public void onAdDismiss(UniAds ads) {
        // The ad is recycled on every dismissal, rewarded or not.
        ads.recycle();
        // A dismissal with no show before it leaves the result at the default RESULT_CANCELED.
        if (rewarded) {
            setRewarded(this, placement, true);
            setResult(RESULT_OK);
        }
        finish();
    }
}
