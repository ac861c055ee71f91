package cleaner.base.lib.ad.core;

import adsupport.AdHelper;
import cleaner.base.lib.ad.core.base.BaseAd;
import cleaner.base.lib.ad.core.inter.InterAd;

/**
 * Stand-in for the ad library's holder of loaded ads (the library is not served): a page whose
 * placement is on has an interstitial ad; no page, or one switched off, has none.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public BaseAd<?> getAd(String adPage) {
        return adPage != null && AdHelper.isAdEnabled(adPage) ? new InterAd(adPage) : null;
    }
}
