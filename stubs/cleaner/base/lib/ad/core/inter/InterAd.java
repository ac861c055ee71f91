package cleaner.base.lib.ad.core.inter;

import cleaner.base.lib.ad.core.AdListener;
import cleaner.base.lib.ad.core.base.BaseAd;

/** Stand-in for the ad library's interstitial ad (the library is not served); content is its page. */
public class InterAd extends BaseAd<String> {
    public AdListener listener;

    public InterAd(String page) {
        super(page);
    }
}
