/*
 * Wraps the speed-up page's root so it can be used where a data binding is expected.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The speed-up page shows one text and binds no views. */
public class FragmentSpeedUpBinding extends BaseBinding {
    public FragmentSpeedUpBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
