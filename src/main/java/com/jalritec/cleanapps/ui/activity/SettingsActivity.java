/*
 * Builds the settings screen in code as a vertical LinearLayout of inflated rows. Other screens
 * reuse the same row and list helpers. Each row gets a resource id as both its view id and its
 * tag. Switch rows start from the boolean stored under that id's entry name. Every row, with a
 * holder carrying this activity and its switch, is handed to SettingsItemClickListener, which
 * tells the rows apart.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.jalritec.cleanapps.R;

import app.module.common.prefs.PreferenceStore;
import app.ui.listener.SettingsItemClickListener;

/**
 * The settings list. Each row is tagged with its id; switch rows store their state under the id's
 * name, the other rows open their screens.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Taken from PreferenceStore in onCreate before any row is added, because addItem reads switch
     * states from it.
     */
    public SharedPreferences preferences;

    /**
     * What SettingsItemClickListener gets for one row: this activity and that row's switch, even
     * when the switch is hidden.
     */
    public static class ItemViewHolder {
        public final SettingsActivity activity;
        public final SwitchCompat switchView;

        ItemViewHolder(SettingsActivity activity, SwitchCompat switchView) {
            this.activity = activity;
            this.switchView = switchView;
        }
    }

    /** Adds a row with the title to the list; its switch shows only when asked for. */
    public static View addRow(ViewGroup list, int title, boolean withSwitch) {
        // Inflated against the list for its layout params but not attached, then added explicitly,
        // so the row is in the list when it is returned.
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_setting_row, list, false);
        ((TextView) row.findViewById(R.id.title)).setText(title);
        // GONE also removes the switch's space from the row.
        row.findViewById(R.id.switch_view).setVisibility(withSwitch ? View.VISIBLE : View.GONE);
        list.addView(row);
        // The row is returned so callers can set its id, tag or click listener.
        return row;
    }

    /** A vertical list as the screen's content. */
    public static LinearLayout setListContent(AppCompatActivity activity) {
        // Replaces the caller's whole content view, so each screen calls this once and adds its
        // rows to the result.
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(list);
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceStore.getInstance().preferences;
        LinearLayout list = setListContent(this);
        // Rows appear in the order these calls are made.
        addItem(list, R.id.btn_permission, R.string.settings_permission, false);
        addItem(list, R.id.permanent_notification, R.string.settings_permanent_notification, true);
        addItem(list, R.id.wifi_protect, R.string.settings_wifi_protect, true);
        addItem(list, R.id.launcher_hotspot, R.string.settings_launcher_hotspot, true);
        addItem(list, R.id.btn_cleanapps_floating, R.string.settings_floating, false);
        addItem(list, R.id.btn_cleanapps_remind, R.string.settings_remind, false);
        addItem(list, R.id.btn_suggestion, R.string.settings_suggestion, false);
    }

    private void addItem(LinearLayout list, int id, int title, boolean withSwitch) {
        View row = addRow(list, title, withSwitch);
        row.setId(id);
        // The same id goes into the tag, so the click listener can read either one to know which
        // row was clicked.
        row.setTag(id);
        ItemViewHolder holder = new ItemViewHolder(this, row.findViewById(R.id.switch_view));
        if (withSwitch) {
            // The key is the id's resource entry name, so R.id.wifi_protect reads "wifi_protect";
            // a key never stored gives false.
            holder.switchView.setChecked(preferences.getBoolean(getResources().getResourceEntryName(id), false));
        }
        row.setOnClickListener(new SettingsItemClickListener(holder));
    }
}
