package app.ui.wechatclean;

import android.view.View;

import app.helper.Utils;

public final class RetryClickListener implements View.OnClickListener {

    public final WechatCleanFragment fragment;

    public RetryClickListener(WechatCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        g.i.a.l.a_2.d(v);
        // Retry is skipped once the host activity is no longer alive.
        if (Utils.isActivityAlive(fragment.getActivity())) {
            fragment.retry();
        }
    }
}
