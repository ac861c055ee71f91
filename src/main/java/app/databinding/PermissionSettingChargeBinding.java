/*
 * Holds the charge setting's switch and its options view, found by id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class PermissionSettingChargeBinding extends BaseBinding {
    /**
     * Must be an AndroidX SwitchCompat in the layout, not the platform Switch, or the cast fails.
     */
    public final SwitchCompat chargeSwitch;
    public final View chargeOptions;

    public PermissionSettingChargeBinding(DataBindingComponent component, View root) {
        super(component, root);
        chargeSwitch = find(R.id.charge_switch);
        chargeOptions = find(R.id.charge_options);
    }
}
