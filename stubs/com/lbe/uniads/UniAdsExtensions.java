package com.lbe.uniads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's table of loader extensions (the SDK is not served). */
public final class UniAdsExtensions {
    public static final Map<String, Object> a = new HashMap<>();

    private UniAdsExtensions() {
    }
}
