package app.ui.wechatclean;

import com.lbe.uniads.UniAds;

/**
 * desc   : 广告加载
 * <p>
 */
public class AdLoadCallback2 implements g.r.e.f<g.r.e.b> {

    public final GarbageCleanFragment fragment;

    public AdLoadCallback2(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void d(g.r.e.c<g.r.e.b> result) {
        // A null popup finishes at once. Otherwise the popup is shown, and when callback e fires
        // the ad is recycled and the activity finishes.
        g.r.e.b popup = result.get();
        if (popup == null) {
            fragment.finishActivity();
            return;
        }
        popup.f(new g.r.e.e() {
            @Override
            public void e(UniAds ads) {
                if (ads != null) {
                    ads.recycle();
                }
                fragment.finishActivity();
            }

            @Override
            public void f(UniAds ads) {
            }

            @Override
            public void i(UniAds ads) {
            }

        });
        popup.show(fragment.getActivity());
    }

    @Override
    public void h() {
        fragment.finishActivity();
    }
}
