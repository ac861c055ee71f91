/*
 * Error step of the scan stream: it logs the error and hands the view model an empty result.
 */
package app.module.garbage;

import java.util.Collections;

import common.log.AppLogger;
import io.reactivex.rxjava3.functions.Consumer;

/** Ends a failed scan with nothing found, so the screen still shows its result. */
public final class ScanEndHandler implements Consumer<Throwable> {
    public final GarbageCleanViewModel model;

    public ScanEndHandler(GarbageCleanViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Throwable error) {
        AppLogger.log("garbage scan failed: " + error);
        // With an empty list updateSizes loops zero times, so the total and selected sizes become
        // 0 and every header still gets state 1.
        model.handleScanResult(Collections.emptyList());
    }
}
