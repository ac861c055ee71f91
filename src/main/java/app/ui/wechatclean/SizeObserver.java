/*
 * Shows the formatted size in the cleaning screen's size text only when the value is positive.
 * Null or zero leaves the previous text in place.
 */
package app.ui.wechatclean;

import androidx.lifecycle.Observer;

import app.utils.SystemStateUtils;

public final class SizeObserver implements Observer {

    public final WechatCleanFragment fragment;

    public SizeObserver(WechatCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Long size = (Long) o;
        if (size != null && size > 0L) {
            fragment.binding.tvSize.setText(SystemStateUtils.formatSize(size.longValue(), false));
        }
    }
}
