/*
 * Wraps RxJava subscriptions. subscribe moves the source's work onto the IO scheduler and its
 * callbacks onto the Android main thread, so handlers may touch views. subscribeObserver adds no
 * schedulers and no error handler.
 */
package rx.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxHelper {
    private RxHelper() {
    }

    /** Runs the source on a background thread and delivers its items and error on the main thread. */
    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribeObserver(Observable<T> source, Consumer<? super T> onNext) {
        // With no onError consumer, an error from the source goes to RxJava's global error handler
        // instead of the caller.
        return source.subscribe(onNext);
    }
}
