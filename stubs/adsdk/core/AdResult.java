package adsdk.core;

/** Stand-in for the ad SDK's load result (the SDK is not served). */
public class AdResult<T> {
    private final T ad;

    public AdResult(T ad) {
        this.ad = ad;
    }

    public T get() {
        return ad;
    }
}
