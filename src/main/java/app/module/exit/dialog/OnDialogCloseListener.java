/*
 * Callback that receives the id of the dialog the user closed without exiting.
 */
package app.module.exit.dialog;

public interface OnDialogCloseListener {
    void onDialogClosed(int dialogId);
}
