/*
 * Holds the video clean screen's header, back and action views, its title text, two Lottie
 * animation views and a clean button, all found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.cleanapps.R;

public class VideoCleanBinding extends BaseBinding {
    public final View headerView;
    public final View backView;
    public final TextView titleText;
    public final View actionView;
    /**
     * Both animation fields must be LottieAnimationView in the layout; the cast in find isn't
     * checked.
     */
    public final LottieAnimationView scanAnimation;
    public final LottieAnimationView loadingAnimation;
    public final TextView cleanButton;

    public VideoCleanBinding(DataBindingComponent component, View root) {
        super(component, root);
        headerView = find(R.id.header_view);
        backView = find(R.id.back_view);
        titleText = find(R.id.title_text);
        actionView = find(R.id.action_view);
        scanAnimation = find(R.id.scan_animation);
        loadingAnimation = find(R.id.loading_animation);
        cleanButton = find(R.id.clean_button);
    }
}
