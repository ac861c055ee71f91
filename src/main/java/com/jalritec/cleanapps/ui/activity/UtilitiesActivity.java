/*
 * Gives each entry of the utilities screen a click listener built with this activity: back,
 * battery, volume, power saving, video clean and game boost. The view binding comes from
 * BaseActivity, using the layout getLayoutId names.
 */
package com.jalritec.cleanapps.ui.activity;

import com.jalritec.cleanapps.R;

import app.base.BaseActivity;
import app.databinding.ActivityUtilitiesBinding;
import app.ui.listener.UtilitiesBatteryClickListener;
import app.ui.listener.UtilitiesFinishClickListener;
import app.ui.listener.UtilitiesGameBoostClickListener;
import app.ui.listener.UtilitiesPowerSavingClickListener;
import app.ui.listener.UtilitiesVideoCleanClickListener;
import app.ui.listener.UtilitiesVolumeClickListener;

/** The utilities opened from the main screen's bottom navigation. */
public class UtilitiesActivity extends BaseActivity<ActivityUtilitiesBinding> {

    /**
     * Names the layout whose generated binding setupViews uses.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_utilities;
    }

    /**
     * Only sets listeners; each listener receives this activity, so the listener decides what its
     * entry opens or closes.
     */
    @Override
    public void setupViews() {
        binding.backButton.setOnClickListener(new UtilitiesFinishClickListener(this));
        binding.batteryEntry.setOnClickListener(new UtilitiesBatteryClickListener(this));
        binding.volumeEntry.setOnClickListener(new UtilitiesVolumeClickListener(this));
        binding.powerSavingEntry.setOnClickListener(new UtilitiesPowerSavingClickListener(this));
        binding.videoCleanEntry.setOnClickListener(new UtilitiesVideoCleanClickListener(this));
        binding.gameBoostEntry.setOnClickListener(new UtilitiesGameBoostClickListener(this));
    }
}
