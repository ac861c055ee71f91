package app.ui.wechatclean;

import com.lbe.uniads.loader.WaterfallAdsLoader;

import app.utils.ResultCallback;

public final class AdCallback implements ResultCallback<Boolean> {

    public final WechatCleanFragment fragment;

    public AdCallback(WechatCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Boolean result) {
        // A true result does nothing. On false, either the placement's loader is started with
        // AdLoadCallback or onCleanDone runs.
        if (!result) {
            if (g.n.a.d.q.d.S("clean_wechat_finish_standalone")) {
                g.r.e.g_2<g.r.e.b> adsLoader = g.n.a.d.q.d.a.l("clean_wechat_finish_standalone");
                // A null loader ends here without calling onCleanDone.
                if (adsLoader != null) {
                    WaterfallAdsLoader<g.r.e.b> loader = (WaterfallAdsLoader) adsLoader;
                    if (!loader.m()) {
                        loader.i(fragment.getActivity());
                    }
                    loader.j(new AdLoadCallback(fragment));
                    loader.d(0L);
                }
            } else {
                fragment.onCleanDone();
            }
        }
    }
}
