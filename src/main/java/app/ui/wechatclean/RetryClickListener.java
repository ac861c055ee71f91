/*
 * Records the click, then calls the fragment's retry only while its activity is alive, so a tap on
 * a closing screen triggers nothing.
 */
package app.ui.wechatclean;

import android.view.View;

import app.cleaner.main.util.Utils;
import clicktrack.ClickTracker;

public final class RetryClickListener implements View.OnClickListener {

    public final WechatCleanFragment fragment;

    public RetryClickListener(WechatCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.trackClick(v);
        if (Utils.isActivityAlive(fragment.getActivity())) {
            fragment.retry();
        }
    }
}
