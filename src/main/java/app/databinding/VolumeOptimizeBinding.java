/*
 * Holds the volume optimize screen's views by id: a TextSwitcher title, pulse and icon views, and
 * a progress bar with its text.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class VolumeOptimizeBinding extends BaseBinding {
    /**
     * A TextSwitcher needs two TextView children or a factory before setText works; this class
     * sets neither.
     */
    public final TextSwitcher titleSwitcher;
    public final View pulseView;
    public final View iconBackground;
    public final View iconImage;
    public final ProgressBar progressView;
    public final TextView progressText;

    public VolumeOptimizeBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleSwitcher = find(R.id.title_switcher);
        pulseView = find(R.id.pulse_view);
        iconBackground = find(R.id.icon_background);
        iconImage = find(R.id.icon_image);
        progressView = find(R.id.progress_view);
        progressText = find(R.id.progress_text);
    }
}
