/*
 * Holds one video group row: a header, an icon, title and size texts, a check image, and a nested
 * RecyclerView for the group's files, all found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

public class ViewVideoItemBinding extends BaseBinding {
    public final View header;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView sizeView;
    public final ImageView checkView;
    /**
     * A list inside a row; its adapter is not set here.
     */
    public final RecyclerView fileList;

    public ViewVideoItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        header = find(R.id.header);
        iconView = find(R.id.icon_view);
        titleView = find(R.id.title_view);
        sizeView = find(R.id.size_view);
        checkView = find(R.id.check_view);
        fileList = find(R.id.file_list);
    }
}
