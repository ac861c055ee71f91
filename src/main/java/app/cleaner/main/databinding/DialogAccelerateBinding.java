/*
 * Binding for the accelerate dialog. Each view is looked up once by id with find in the
 * constructor. The ad area gets its own LayoutAdContainerBinding, built over the ad_layout view.
 */
package app.cleaner.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.cleanapps.R;

import app.databinding.BaseBinding;

public class DialogAccelerateBinding extends BaseBinding {
    public final TextView tvTitle;
    public final LottieAnimationView animView;
    public final TextView tvInfoTitle;
    public final TextView tvInfoMessage;
    public final View btnAction;
    public final LayoutAdContainerBinding adLayout;

    public DialogAccelerateBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = find(R.id.tv_title);
        animView = find(R.id.anim_view);
        tvInfoTitle = find(R.id.tv_info_title);
        tvInfoMessage = find(R.id.tv_info_message);
        btnAction = find(R.id.btn_action);
        // The nested binding searches for its ad_container and btn_close inside the ad_layout view
        // only.
        adLayout = new LayoutAdContainerBinding(component, find(R.id.ad_layout));
    }
}
