/*
 * Holds the battery optimization screen's views: a ProcessBar with its text, then health, voltage,
 * type and three time rows, each a loading view paired with a TextView, plus an action button. All
 * are found once by id in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.widget.ProcessBar;

public class BatteryOptimizationBinding extends BaseBinding {
    /**
     * Must be a ProcessBar in the layout; the cast in find is unchecked.
     */
    public final ProcessBar progressView;
    public final TextView progressText;
    public final View healthLoading;
    public final TextView healthText;
    public final View voltageLoading;
    public final TextView voltageText;
    public final View typeLoading;
    public final TextView typeText;
    /**
     * The loading fields are plain Views, so any view class works there; the text fields must be
     * TextViews.
     */
    public final View firstTimeLoading;
    public final TextView firstTimeText;
    public final View secondTimeLoading;
    public final TextView secondTimeText;
    public final View thirdTimeLoading;
    public final TextView thirdTimeText;
    public final View actionButton;

    public BatteryOptimizationBinding(DataBindingComponent component, View root) {
        super(component, root);
        progressView = find(R.id.progress_view);
        progressText = find(R.id.progress_text);
        healthLoading = find(R.id.health_loading);
        healthText = find(R.id.health_text);
        voltageLoading = find(R.id.voltage_loading);
        voltageText = find(R.id.voltage_text);
        typeLoading = find(R.id.type_loading);
        typeText = find(R.id.type_text);
        firstTimeLoading = find(R.id.first_time_loading);
        firstTimeText = find(R.id.first_time_text);
        secondTimeLoading = find(R.id.second_time_loading);
        secondTimeText = find(R.id.second_time_text);
        thirdTimeLoading = find(R.id.third_time_loading);
        thirdTimeText = find(R.id.third_time_text);
        actionButton = find(R.id.action_button);
    }
}
