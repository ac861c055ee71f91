/*
 * Holds the cool-down screen's views by id: a ParticleView, ring, fan and result images, and a
 * progress bar with its text and a state text.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.widget.ParticleView;

public class CoolDownBinding extends BaseBinding {
    /**
     * Must be a ParticleView in the layout, or the cast in find fails here.
     */
    public final ParticleView particleView;
    public final View ringImage;
    public final View fanImage;
    public final View resultIcon;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final TextView stateText;

    public CoolDownBinding(DataBindingComponent component, View root) {
        super(component, root);
        particleView = find(R.id.particle_view);
        ringImage = find(R.id.ring_image);
        fanImage = find(R.id.fan_image);
        resultIcon = find(R.id.result_icon);
        progressText = find(R.id.progress_text);
        progressBar = find(R.id.progress_bar);
        stateText = find(R.id.state_text);
    }
}
