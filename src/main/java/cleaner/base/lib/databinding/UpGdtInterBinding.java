/*
 * Binding for an ad layout. The constructor looks up each view by id once through the base
 * binding's find and keeps it in a final field, so callers reach the close button, the containers,
 * the images and the texts without repeated lookups.
 */
package cleaner.base.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

import app.databinding.BaseBinding;

public class UpGdtInterBinding extends BaseBinding {
    public final View closeButton;
    public final ConstraintLayout adRoot;
    public final FrameLayout adContainer;
    public final ImageView adImage;
    public final ImageView adIcon;
    public final TextView adTitle;
    public final TextView adDesc;
    public final TextView adSource;
    public final TextView adAction;
    public final ImageView adLogo;
    public final FrameLayout adMedia;

    public UpGdtInterBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Every lookup runs in the constructor, so all fields are set before the binding is handed
        // out.
        closeButton = find(R.id.close_button);
        adRoot = find(R.id.ad_root);
        adContainer = find(R.id.ad_container);
        adImage = find(R.id.ad_image);
        adIcon = find(R.id.ad_icon);
        adTitle = find(R.id.ad_title);
        adDesc = find(R.id.ad_desc);
        adSource = find(R.id.ad_source);
        adAction = find(R.id.ad_action);
        adLogo = find(R.id.ad_logo);
        adMedia = find(R.id.ad_media);
    }
}
