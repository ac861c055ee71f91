/*
 * Lets list code pass a row's item to the screen that owns the list without knowing its type,
 * since the item is a plain Object.
 */
package app.cleaner.main.util;

/** Receives the item of a tapped list row. */
public interface CleanEventCallback {
    void onCleanEvent(Object item);
}
