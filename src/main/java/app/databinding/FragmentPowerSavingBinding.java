/*
 * Wraps the power saving page's root only; its views have no fields, so code reaches them through
 * getRoot().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPowerSavingBinding extends BaseBinding {
    public FragmentPowerSavingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
