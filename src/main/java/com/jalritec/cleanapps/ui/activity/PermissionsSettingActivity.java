/*
 * Builds the permission settings screen in code from the shared settings list helpers. It adds a
 * charge-protection block whose switch starts from the stored "charge_protect_enable" flag and
 * whose options show only while that flag is on. Below it is a plain row that leads to the
 * permission details. The switch listener gets a holder wrapping the binding, and the row listener
 * gets a holder wrapping this activity, so each listener can reach what it must change.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalritec.cleanapps.R;

import app.databinding.PermissionSettingChargeBinding;
import app.module.common.prefs.PreferenceStore;
import app.ui.listener.PermissionsCheckedListener;
import app.ui.listener.PermissionsSettingClickListener;

/** Charge protection on or off, and the way to the app's permissions in the system settings. */
public class PermissionsSettingActivity extends AppCompatActivity {
    public static int flag;

    public static class ChargeProtectHolder {
        public final PermissionSettingChargeBinding binding;

        ChargeProtectHolder(PermissionSettingChargeBinding binding) {
            this.binding = binding;
        }
    }

    public static class DetailHolder {
        public final PermissionsSettingActivity activity;

        DetailHolder(PermissionsSettingActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = SettingsActivity.setListContent(this);
        // Inflated straight into the list with attach set to true, so the block sits above the row
        // added later.
        PermissionSettingChargeBinding charge = DataBindingUtil.inflate(getLayoutInflater(), R.layout.permission_setting_charge, list, true);
        boolean enabled = PreferenceStore.getInstance().preferences.getBoolean("charge_protect_enable", false);
        charge.chargeSwitch.setChecked(enabled);
        // INVISIBLE rather than GONE keeps the options' space, so the layout does not shift when
        // the switch changes.
        charge.chargeOptions.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        charge.chargeSwitch.setOnCheckedChangeListener(new PermissionsCheckedListener(new ChargeProtectHolder(charge)));
        // false hides the row's switch, making it a plain entry that only reacts to clicks.
        SettingsActivity.addRow(list, R.string.permission_detail, false)
                .setOnClickListener(new PermissionsSettingClickListener(new DetailHolder(this)));
    }
}
