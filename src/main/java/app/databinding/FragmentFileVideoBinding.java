/*
 * Holds the file video page's views by id, plus an allSelected flag that screen code can keep
 * alongside them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.cleanapps.R;

public class FragmentFileVideoBinding extends BaseBinding {
    public final View backButton;
    public final TextView tvTitle;
    public final View selectAllButton;
    /**
     * Must be a Material TabLayout in the layout.
     */
    public final TabLayout tabLayout;
    public final TextView tvFileVideoCount;
    public final RecyclerView recyclerView;
    public final View layoutBottom;
    public final TextView tvFileSize;
    /**
     * Not a view and not set here; it starts false and lives as long as this binding.
     */
    public boolean allSelected;

    public FragmentFileVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        backButton = find(R.id.back_button);
        tvTitle = find(R.id.tv_title);
        selectAllButton = find(R.id.select_all_button);
        tabLayout = find(R.id.tab_layout);
        tvFileVideoCount = find(R.id.tv_file_video_count);
        recyclerView = find(R.id.recycler_view);
        layoutBottom = find(R.id.layout_bottom);
        tvFileSize = find(R.id.tv_file_size);
    }
}
