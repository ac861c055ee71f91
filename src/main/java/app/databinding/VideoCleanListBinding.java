/*
 * Holds the video clean list page's back view, RecyclerView, empty view and clean button, looked
 * up by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

public class VideoCleanListBinding extends BaseBinding {
    public final View backView;
    public final RecyclerView recyclerView;
    /**
     * Nothing here toggles recyclerView or emptyView; both are only found.
     */
    public final View emptyView;
    public final View cleanButton;

    public VideoCleanListBinding(DataBindingComponent component, View root) {
        super(component, root);
        backView = find(R.id.back_view);
        recyclerView = find(R.id.recycler_view);
        emptyView = find(R.id.empty_view);
        cleanButton = find(R.id.clean_button);
    }
}
