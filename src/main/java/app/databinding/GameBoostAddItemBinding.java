/*
 * Holds one row of the game boost add list: icon, name, add text, a mask and a progress bar, all
 * found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class GameBoostAddItemBinding extends BaseBinding {
    public final ImageView iconView;
    public final TextView nameView;
    /**
     * The row's add_view must be a TextView or subclass for this cast to succeed.
     */
    public final TextView addView;
    public final View maskView;
    public final ProgressBar progressView;

    public GameBoostAddItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        iconView = find(R.id.icon_view);
        nameView = find(R.id.name_view);
        addView = find(R.id.add_view);
        maskView = find(R.id.mask_view);
        progressView = find(R.id.progress_view);
    }
}
