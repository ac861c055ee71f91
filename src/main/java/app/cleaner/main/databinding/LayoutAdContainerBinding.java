/*
 * Holds an ad area's frame and close control, found by id beneath the root it is given.
 * DialogAccelerateBinding passes the included ad_layout view as that root.
 */
package app.cleaner.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

import app.databinding.BaseBinding;

public class LayoutAdContainerBinding extends BaseBinding {
    public final FrameLayout adContainer;
    public final View btnClose;

    public LayoutAdContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
        adContainer = find(R.id.ad_container);
        btnClose = find(R.id.btn_close);
    }
}
