/*
 * RxBus callback that copies each scanned path into scanningFile.
 */
package app.module.garbage;

import com.blankj.rxbus.RxBus;

/** The path of the file being scanned. */
public final class ScanningFileListener implements RxBus.Callback<String> {
    public final GarbageCleanViewModel model;

    public ScanningFileListener(GarbageCleanViewModel model) {
        this.model = model;
    }

    @Override
    public void onEvent(String path) {
        model.scanningFile.setValue(path);
    }
}
