package com.blankj.rxbus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Stand-in for RxBus (not served), built on RxJava: events are posted under a tag and delivered
 * on the main thread to the callbacks subscribed to that tag.
 */
public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
    private final List<Object[]> subscriptions = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
        bus.onNext(new Object[]{tag, event});
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        // Matches on tag alone, unlike RxBus, which also requires the event to be of the
        // callback's type; here any event under the tag reaches the callback.
        Disposable disposable = bus.filter(e -> tag.equals(e[0]))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> callback.onEvent((T) e[1]));
        synchronized (subscriptions) {
            subscriptions.add(new Object[]{subscriber, disposable});
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i)[0] == subscriber) {
                    ((Disposable) subscriptions.remove(i)[1]).dispose();
                }
            }
        }
    }

    public interface Callback<T> {
        void onEvent(T event);
    }
}
