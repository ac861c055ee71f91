/*
 * Implementers must handle cancel and confirm; onShown is optional and does nothing by default.
 */
package app.util;

/** What a two-button dialog reports: cancel, confirm, and that it is showing. */
public interface DialogActionCallback {
    void onCancel();

    void onConfirm();

    default void onShown() {
    }
}
