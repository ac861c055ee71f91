/*
 * Holds one video item's thumbnail image, a video view and a selection image, found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class ItemFmVideoBinding extends BaseBinding {
    /**
     * iv_thumbnail and iv_select must be ImageViews in the layout; iv_video may be any view.
     */
    public final ImageView ivThumbnail;
    public final View ivVideo;
    public final ImageView ivSelect;

    public ItemFmVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivThumbnail = find(R.id.iv_thumbnail);
        ivVideo = find(R.id.iv_video);
        ivSelect = find(R.id.iv_select);
    }
}
