package adsupport;

import java.util.HashSet;
import java.util.Set;

import adsdk.core.AdLoader;
import adsdk.core.AdPopup;
import com.lbe.uniads.loader.WaterfallAdsLoader;

/**
 * Stand-in for the ad SDK's entry point (the SDK is not served). Every placement is on unless a
 * test switches it off with setAdEnabled.
 */
public final class AdHelper {
    private static final Set<String> DISABLED = new HashSet<>();
    public static final AdsManager adsManager = new AdsManager();

    private AdHelper() {
    }

    public static boolean isAdEnabled(String placement) {
        return !DISABLED.contains(placement);
    }

    public static void setAdEnabled(String placement, boolean enabled) {
        if (enabled) {
            DISABLED.remove(placement);
        } else {
            DISABLED.add(placement);
        }
    }

    public static final class AdsManager {
        public AdLoader<AdPopup> createLoader(String placement) {
            return new WaterfallAdsLoader<>(placement, (p, options) -> new AdPopup(p));
        }

        /** A loader of native ads; each ad reads the loader's options. */
        public AdLoader<g.r.e.a_2> createNativeLoader(String placement) {
            return new WaterfallAdsLoader<>(placement, g.r.e.a_2::new);
        }
    }
}
