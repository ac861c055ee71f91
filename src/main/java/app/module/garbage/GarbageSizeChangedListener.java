/*
 * RxBus callback for the running garbage size: each event replaces totalSize with the sum the scan
 * posted.
 */
package app.module.garbage;

import com.blankj.rxbus.RxBus;

/** The size of the garbage found so far, while the scan runs. */
public final class GarbageSizeChangedListener implements RxBus.Callback<Long> {
    public final GarbageCleanViewModel model;

    public GarbageSizeChangedListener(GarbageCleanViewModel model) {
        this.model = model;
    }

    @Override
    public void onEvent(Long size) {
        // Replaces rather than adds, because the scan posts its cumulative size.
        model.totalSize.setValue(size);
    }
}
