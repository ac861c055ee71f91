/*
 * Logs the error that ends a video scan or clean, through one shared stateless instance that
 * RxJava pipelines can pass as their error consumer.
 */
package app.module.video;

import common.log.AppLogger;
import io.reactivex.rxjava3.functions.Consumer;

/** Logs a failed scan or clean. */
public final class VideoScanErrorHandler implements Consumer<Throwable> {
    public static final VideoScanErrorHandler INSTANCE = new VideoScanErrorHandler();

    @Override
    public void accept(Throwable error) {
        AppLogger.log("video clean failed: " + error);
    }
}
