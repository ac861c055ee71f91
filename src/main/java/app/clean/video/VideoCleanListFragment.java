/*
 * Shows the scanned video groups as a list with a clean button. It reads items and clean state
 * from the same activity-scoped VideoCleanViewModel that the scan screen uses. setupViews hides
 * the empty view, registers both observers and hands a holder to the ViewModel. It then wires the
 * back and clean buttons and builds the RecyclerView, whose item clicks go to
 * ListItemClickHandler.
 */
package app.clean.video;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.activity.VideoCleanActivity;

import app.databinding.VideoCleanListBinding;
import app.module.video.VideoCleanEvents;
import app.module.video.VideoCleanViewModel;
import app.base.BaseFragment;
import app.cleaner.main.util.Utils;

public class VideoCleanListFragment extends BaseFragment<VideoCleanListBinding> {

    public VideoListAdapter adapter;

    public VideoCleanEvents.AdapterHolder cleanAdapterHolder;

    public int selectedCount = 0;

    public VideoCleanViewModel viewModel;

    @Override
    public void setupViews() {
        Utils.setVisible(binding.emptyView, false);

        viewModel = new ViewModelProvider(getActivity()).get(VideoCleanViewModel.class);
        viewModel.items.observe(this, new ItemsObserver(this));

        viewModel.cleanState.observe(this, new CleanStateObserver(this));

        // This class never assigns cleanAdapterHolder, so bindHolder gets whatever was set before
        // setupViews, or null.
        viewModel.bindHolder(cleanAdapterHolder);

        binding.backView.setOnClickListener(new ListBackListener(this));
        binding.cleanButton.setOnClickListener(new ListCleanListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        final VideoListAdapter adapter = new VideoListAdapter(getContext());
        // The adapter's items start out null, which gives zero rows.
        binding.recyclerView.setAdapter(adapter);
        this.adapter = adapter;
        adapter.itemClickListener = new ListItemClickHandler(this);
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed even when the host is some other activity type; in that case nothing
        // happens.
        if (getActivity() instanceof VideoCleanActivity) {
            ((VideoCleanActivity) getActivity()).handleBack();
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_clean_list;
    }
}
