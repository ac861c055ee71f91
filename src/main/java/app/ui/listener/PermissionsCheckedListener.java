/*
 * Charge-protection switch on the permissions settings screen. Each checked change shows or hides
 * the charge options and stores the new state under "charge_protect_enable", the same key the
 * float-window settings switch writes.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.jalritec.cleanapps.ui.activity.PermissionsSettingActivity;

import java.util.Objects;

import app.databinding.PermissionSettingChargeBinding;
import app.module.common.prefs.PreferenceStore;
import clicktrack.ClickTracker;

public final class PermissionsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionsSettingActivity.ChargeProtectHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PermissionsSettingActivity.ChargeProtectHolder holder = this.holder;
        Objects.requireNonNull(holder);
        ClickTracker.trackClick(compoundButton);
        // Unchecked sets visibility 4 (View.INVISIBLE), so the options keep their space; checked
        // sets 0 (View.VISIBLE).
        if (!isChecked) {
            ((PermissionSettingChargeBinding) holder.binding).chargeOptions.setVisibility(4);
        } else {
            ((PermissionSettingChargeBinding) holder.binding).chargeOptions.setVisibility(0);
        }
        PreferenceStore.getInstance().putBoolean("charge_protect_enable", isChecked);
    }

    public PermissionsCheckedListener(PermissionsSettingActivity.ChargeProtectHolder chargeProtectHolder) {
        this.holder = chargeProtectHolder;
    }
}
