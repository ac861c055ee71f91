/*
 * Builds a list of four switch rows through SettingsActivity's list helpers, each showing a
 * boolean preference that reads as off when never stored. Every row is tagged with its title
 * string id and gets a click listener built on a SettingHolder, which pairs this activity with the
 * row's switch.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.jalritec.cleanapps.R;

import app.module.common.prefs.PreferenceStore;
import app.ui.listener.FloatWindowSwitchClickListener;

/** The floating window's switches; each row is tagged with its title's string id. */
public class FloatWindowSettingsActivity extends AppCompatActivity {
    public static int flag;

    /**
     * Carries what a row's click listener needs: the activity and that row's switch view.
     */
    public static class SettingHolder {
        public final FloatWindowSettingsActivity activity;
        public final SwitchCompat switchView;

        SettingHolder(FloatWindowSettingsActivity activity, SwitchCompat switchView) {
            this.activity = activity;
            this.switchView = switchView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = SettingsActivity.setListContent(this);
        addSetting(list, R.string.float_window_enable, "float_boost_enable");
        addSetting(list, R.string.float_launcher_only, "float_boost_launcher_only");
        addSetting(list, R.string.screen_locker, "screen_locker_enable");
        addSetting(list, R.string.charge_protect, "charge_protect_enable");
    }

    /**
     * The switch shows the stored value only at creation. The tag is the title id, the one per-row
     * value the holder does not carry; the preference key itself is stored nowhere on the row.
     */
    private void addSetting(LinearLayout list, int title, String key) {
        View row = SettingsActivity.addRow(list, title, true);
        row.setTag(title);
        SettingHolder holder = new SettingHolder(this, row.findViewById(R.id.switch_view));
        holder.switchView.setChecked(PreferenceStore.getInstance().preferences.getBoolean(key, false));
        row.setOnClickListener(new FloatWindowSwitchClickListener(holder));
    }
}
