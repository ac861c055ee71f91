/*
 * Shows each scanning-file string from the view model in the header's scanning text, replacing the
 * previous one.
 */
package app.ui.wechatclean;

import androidx.lifecycle.Observer;

public final class TitleObserver implements Observer {

    public final GarbageCleanFragment fragment;

    public TitleObserver(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        String title = (String) o;
        fragment.binding.tvScanningFile.setText(title);
    }
}
