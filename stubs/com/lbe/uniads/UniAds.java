package com.lbe.uniads;

/**
 * Stand-in for the ad SDK's ad object (the SDK is not served): the app only recycles it when the
 * ad is done with.
 */
public interface UniAds {
    void recycle();
}
