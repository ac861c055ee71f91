package adsdk.core;

import com.lbe.uniads.UniAds;

/** Stand-in for the ad SDK's ad event listener (the SDK is not served). */
public interface AdEventListener {
    void onAdShow(UniAds ads);

    void onAdInteraction(UniAds ads);

    void onAdDismiss(UniAds ads);
}
