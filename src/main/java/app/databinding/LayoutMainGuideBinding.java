/*
 * Holds the main guide's close and confirm buttons and its target view, all plain Views found by
 * id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class LayoutMainGuideBinding extends BaseBinding {
    public final View closeButton;
    public final View confirmButton;
    public final View guideTarget;

    public LayoutMainGuideBinding(DataBindingComponent component, View root) {
        // Any of the three ids missing from the layout leaves its field null.
        super(component, root);
        closeButton = find(R.id.close_button);
        confirmButton = find(R.id.confirm_button);
        guideTarget = find(R.id.guide_target);
    }
}
