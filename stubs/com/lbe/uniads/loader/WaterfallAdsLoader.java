package com.lbe.uniads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import adsdk.core.AdCallback;
import adsdk.core.AdLoader;
import adsdk.core.AdResult;
import adsupport.AdHelper;

/**
 * Stand-in for the ad SDK's loader (the SDK is not served), under the member names the app calls:
 * i/m set and test the activity that shows the ad, j sets the load callback, k takes options
 * that the ad reads, l takes the ad's size, which a placeholder ignores, d starts loading. Loading answers on the main thread: an ad for a placement that is
 * on, a failure for one that is off.
 */
public class WaterfallAdsLoader<T> implements AdLoader<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String placement;
    public final Map<String, Object> options = new HashMap<>();
    private final BiFunction<String, Map<String, Object>, T> factory;
    public Activity activity;
    public AdCallback<T> callback;

    public WaterfallAdsLoader(String placement, BiFunction<String, Map<String, Object>, T> factory) {
        this.placement = placement;
        this.factory = factory;
    }

    public void l(int width, int height) {
    }

    public void k(String key, Object value) {
        options.put(key, value);
    }

    public void j(AdCallback<T> callback) {
        this.callback = callback;
    }

    public boolean m() {
        return activity != null;
    }

    public void i(Activity activity) {
        this.activity = activity;
    }

    public void d(long timeoutMs) {
        MAIN.post(() -> {
            if (callback == null) {
                return;
            }
            if (AdHelper.isAdEnabled(placement)) {
                callback.onAdsLoaded(new AdResult<>(factory.apply(placement, options)));
            } else {
                callback.onAdsFailed();
            }
        });
    }
}
