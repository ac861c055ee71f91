package adsdk.core;

/** Stand-in for the ad SDK's load callback (the SDK is not served). */
public interface AdCallback<T> {
    void onAdsLoaded(AdResult<T> result);

    void onAdsFailed();
}
