/*
 * Holds the utilities screen's entry views and badges, looked up by id in the constructor; all are
 * plain Views, so any view class in the layout fits.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class ActivityUtilitiesBinding extends BaseBinding {
    public final View backButton;
    public final View batteryEntry;
    public final View volumeEntry;
    public final View powerSavingEntry;
    public final View videoCleanEntry;
    /**
     * Each badge has its own id, so the layout must define it apart from its entry.
     */
    public final View videoCleanBadge;
    public final View gameBoostEntry;
    public final View gameBoostBadge;

    public ActivityUtilitiesBinding(DataBindingComponent component, View root) {
        super(component, root);
        backButton = find(R.id.back_button);
        batteryEntry = find(R.id.battery_entry);
        volumeEntry = find(R.id.volume_entry);
        powerSavingEntry = find(R.id.power_saving_entry);
        videoCleanEntry = find(R.id.video_clean_entry);
        videoCleanBadge = find(R.id.video_clean_badge);
        gameBoostEntry = find(R.id.game_boost_entry);
        gameBoostBadge = find(R.id.game_boost_badge);
    }
}
