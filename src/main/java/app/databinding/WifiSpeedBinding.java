/*
 * Holds the Wi-Fi speed screen's views, found by id once: a scanning layout with loading ring and
 * dots, speed and step texts with units, a stage text, and result texts with an icon and a
 * percent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class WifiSpeedBinding extends BaseBinding {
    public final View backgroundView;
    /**
     * Fields typed View can be any view class in the layout; only the TextView fields must be
     * TextViews.
     */
    public final View scanningLayout;
    public final View loadingRing;
    public final View loadingDots;
    public final TextView speedText;
    public final TextView speedUnitText;
    public final TextView stepText;
    public final TextView stepUnitText;
    public final View resultIcon;
    public final TextView stageText;
    public final View scanningText;
    public final View resultText;
    public final TextView resultSpeedText;
    public final TextView resultUnitText;
    public final TextView percentText;

    public WifiSpeedBinding(DataBindingComponent component, View root) {
        super(component, root);
        // A missing id leaves its field null, which shows only when that field is used.
        backgroundView = find(R.id.background_view);
        scanningLayout = find(R.id.scanning_layout);
        loadingRing = find(R.id.loading_ring);
        loadingDots = find(R.id.loading_dots);
        speedText = find(R.id.speed_text);
        speedUnitText = find(R.id.speed_unit_text);
        stepText = find(R.id.step_text);
        stepUnitText = find(R.id.step_unit_text);
        resultIcon = find(R.id.result_icon);
        stageText = find(R.id.stage_text);
        scanningText = find(R.id.scanning_text);
        resultText = find(R.id.result_text);
        resultSpeedText = find(R.id.result_speed_text);
        resultUnitText = find(R.id.result_unit_text);
        percentText = find(R.id.percent_text);
    }
}
