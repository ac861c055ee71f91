/*
 * Holds the views of one item_contact row: its index text, title text and image. Each is found
 * once by id on the row's root when the binding is built.
 */
package app.cleaner.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

import app.databinding.BaseBinding;

public class ItemContactBinding extends BaseBinding {
    public final TextView tvIndex;
    public final TextView tvTitle;
    public final ImageView ivImage;

    public ItemContactBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvIndex = find(R.id.tv_index);
        tvTitle = find(R.id.tv_title);
        ivImage = find(R.id.iv_image);
    }
}
