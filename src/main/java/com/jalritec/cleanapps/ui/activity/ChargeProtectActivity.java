/*
 * Lists three charge modes as radio-style rows whose checked and enabled states come from two
 * stored preferences. onCreate reads whether protection is on and which mode is stored, and copies
 * both into each ModeItem. ModeAdapter draws one CheckedTextView per item and sends taps to
 * ChargeModeClickListener with the adapter and the item.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.main.util.Utils;
import app.module.common.prefs.PreferenceStore;
import app.ui.listener.ChargeModeClickListener;

/** The screen shown while charging: one of its modes is chosen here, once protection is on. */
public class ChargeProtectActivity extends AppCompatActivity {

    /**
     * title is a string resource id. Each item keeps its own copy of selectedMode, so a change of
     * mode must reach every item before rebinding, or more than one row can show as checked.
     */
    public static class ModeItem {
        public final int title;
        public final int mode;
        public final boolean enabled;
        public int selectedMode;

        ModeItem(int title, int mode, boolean enabled, int selectedMode) {
            this.title = title;
            this.mode = mode;
            this.enabled = enabled;
            this.selectedMode = selectedMode;
        }
    }

    public static class ModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ChargeProtectActivity activity;
        public final List<ModeItem> items = new ArrayList<>();

        ModeAdapter(ChargeProtectActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckedTextView view = new CheckedTextView(parent.getContext());
            // 16 dp becomes pixels for the screen's density and the fraction is dropped; for
            // example, 16 dp at density 2.75 gives 44 px.
            int padding = (int) Utils.dp2px(activity, 16);
            view.setPadding(padding, padding, padding, padding);
            view.setCheckMarkDrawable(android.R.drawable.btn_radio);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ModeItem item = items.get(position);
            CheckedTextView view = (CheckedTextView) holder.itemView;
            view.setText(item.title);
            // Checked when this row's mode equals the stored one; for example, a stored 1 checks
            // only the charge_mode_fast row.
            view.setChecked(item.mode == item.selectedMode);
            view.setEnabled(item.enabled);
            // While protection is off, rows are dimmed to 40% opacity, and setEnabled keeps them
            // from taking clicks.
            view.setAlpha(item.enabled ? 1f : 0.4f);
            view.setOnClickListener(new ChargeModeClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When nothing is stored, protection reads as off and mode 0 is selected.
        boolean enabled = PreferenceStore.getInstance().preferences.getBoolean("charge_protect_enable", false);
        int selected = PreferenceStore.getInstance().preferences.getInt("charge_protect_mode", 0);
        ModeAdapter adapter = new ModeAdapter(this);
        adapter.items.add(new ModeItem(R.string.charge_mode_news, 0, enabled, selected));
        adapter.items.add(new ModeItem(R.string.charge_mode_fast, 1, enabled, selected));
        adapter.items.add(new ModeItem(R.string.charge_mode_eye, 2, enabled, selected));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
