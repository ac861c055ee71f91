package cleaner.base.lib.ad.core;

/** Stand-in for the ad library's interstitial listener (the library is not served). */
public interface AdListener {
    void onAdClose();

    void onAdShow();

    void onAdClick();
}
