/*
 * Single-method callback that delivers one result of type T to the caller.
 */
package app.utils;

public interface ResultCallback<T> {
    void onResult(T result);
}
