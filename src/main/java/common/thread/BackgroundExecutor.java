/*
 * Hands a Runnable to RxJava's shared IO scheduler, which runs it on a pooled background thread;
 * no handle is returned.
 */
package common.thread;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    /** Runs the task on a background thread. */
    public static void execute(Runnable task) {
        Schedulers.io().scheduleDirect(task);
    }
}
