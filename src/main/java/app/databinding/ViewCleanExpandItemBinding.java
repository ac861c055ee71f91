/*
 * Holds an expandable clean list row's icon, title, size and check image, found by id; unlike
 * ViewCleanItemBinding it has no arrow and no setState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class ViewCleanExpandItemBinding extends BaseBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSize;
    /**
     * Typed ImageView, so code can set its image directly.
     */
    public final ImageView ivCheck;

    public ViewCleanExpandItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIcon = find(R.id.iv_icon);
        tvTitle = find(R.id.tv_title);
        tvSize = find(R.id.tv_size);
        ivCheck = find(R.id.iv_check);
    }
}
