package adsdk.core;

/** Stand-in for the ad SDK's loader handle (the SDK is not served). */
public interface AdLoader<T> {
}
