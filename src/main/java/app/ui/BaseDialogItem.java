/*
 * Subclasses supply a layout id and fill the binding inflated from it in onBind.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

/** What a dialog shows: its layout, and how its binding is filled and wired. */
public abstract class BaseDialogItem {
    public abstract int getLayoutId();

    public abstract void onBind(ViewDataBinding binding);
}
