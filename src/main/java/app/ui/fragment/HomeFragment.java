/*
 * Builds the home page at runtime. setupViews adds one button per feature to the entries container
 * in a fixed order, and each button opens its screen. The first entry runs startGuideAction, the
 * same action the guide targets, and the second opens the fragment container with code 6; the rest
 * start activities directly. setGuideFinished stores whether the guide was completed, under
 * MainActivity's key.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.activity.AshRemovalActivity;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.NotificationCleanActivity;
import com.jalritec.cleanapps.ui.activity.ApkManagerActivity;
import com.jalritec.cleanapps.ui.activity.DeepCleanMineActivity;
import com.jalritec.cleanapps.ui.activity.PermissionRepairActivity;
import com.jalritec.cleanapps.ui.activity.CoolDownActivity;
import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import app.base.BaseFragment;
import app.databinding.FragmentHomeBinding;
import app.module.common.prefs.PreferenceStore;

/** The main page: one entry for each top-level screen. */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setupViews() {
        // Entries are added in call order, so this order is the order on screen.
        addEntry(R.string.home_garbage_clean, v -> startGuideAction());
        addEntry(R.string.home_wechat_clean, v -> FragmentContainerActivity.start(requireActivity(), 6, null));
        addEntry(R.string.home_wifi_speed, v -> startActivity(new Intent(getContext(), WifiSpeedActivity.class)));
        addEntry(R.string.home_cool_down, v -> startActivity(new Intent(getContext(), CoolDownActivity.class)));
        addEntry(R.string.home_notification_clean, v -> startActivity(new Intent(getContext(), NotificationCleanActivity.class)));
        addEntry(R.string.home_ash_removal, v -> startActivity(new Intent(getContext(), AshRemovalActivity.class)));
        addEntry(R.string.home_apk_manager, v -> startActivity(new Intent(getContext(), ApkManagerActivity.class)));
        addEntry(R.string.home_deep_clean, v -> startActivity(new Intent(getContext(), DeepCleanMineActivity.class)));
        addEntry(R.string.home_permission_repair, v -> startActivity(new Intent(getContext(), PermissionRepairActivity.class)));
    }

    /** Adds an entry that opens a screen; its text is the entry's name. */
    private void addEntry(int titleRes, View.OnClickListener listener) {
        // Each call creates a new Button from the fragment's context, so calling setupViews twice
        // adds each entry twice.
        Button entry = new Button(requireContext());
        entry.setText(titleRes);
        entry.setOnClickListener(listener);
        binding.entries.addView(entry);
    }

    public void setGuideFinished(boolean finished) {
        // Writes through the shared PreferenceStore, so the value outlives this fragment.
        PreferenceStore.getInstance().putBoolean(MainActivity.KEY_GUIDE_FINISHED, finished);
    }

    /** What the guide points at. */
    public void startGuideAction() {
        // Opens the fragment container with code 1 and an empty bundle, while the code-6 entry
        // passes null.
        FragmentContainerActivity.start(requireActivity(), 1, new Bundle());
    }
}
