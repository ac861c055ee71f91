package app.ui.wechatclean;

import com.lbe.uniads.UniAds;

/**
 * Every outcome ends in finishIfAlive: no ad, callback h, or callback e after the ad was shown.
 */
public class AdLoadCallback implements g.r.e.f<g.r.e.b> {

    public final WechatCleanFragment fragment;

    public AdLoadCallback(WechatCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(g.r.e.c<g.r.e.b> result) {
        g.r.e.b unifiedInterstitialAd = result.get();
        if (unifiedInterstitialAd != null) {
            unifiedInterstitialAd.f(new g.r.e.e() {
                @Override
                public void i(UniAds universalAds) {
                }

                @Override
                public void f(UniAds universalAds) {
                }

                @Override
                public void e(UniAds universalAds) {
                    // The ad is recycled before the activity finishes, so it is released even as
                    // the screen closes.
                    if (universalAds != null) {
                        universalAds.recycle();
                    }
                    int code = WechatCleanFragment.defaultCode;
                    fragment.finishIfAlive();
                }
            });
            unifiedInterstitialAd.show(fragment.getActivity());
        } else {
            int code = WechatCleanFragment.defaultCode;
            fragment.finishIfAlive();
        }
    }

    @Override
    public void h() {
        int code = WechatCleanFragment.defaultCode;
        fragment.finishIfAlive();
    }
}
