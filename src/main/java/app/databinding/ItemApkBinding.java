/*
 * Holds one APK row's select view and its name and size texts, looked up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class ItemApkBinding extends BaseBinding {
    /**
     * Plain View, so any view class works for select_view.
     */
    public final View selectView;
    public final TextView name;
    public final TextView size;

    public ItemApkBinding(DataBindingComponent component, View root) {
        super(component, root);
        selectView = find(R.id.select_view);
        name = find(R.id.name);
        size = find(R.id.size);
    }
}
