/*
 * When the scan reports its total size, enables the clean button and schedules the switch from the
 * scan screen to the list.
 */
package app.clean.video;

import androidx.lifecycle.Observer;

import com.jalritec.cleanapps.ui.activity.VideoCleanActivity;

import app.databinding.VideoCleanBinding;

/** The scan's total size: the clean button is enabled and, once the scan animation has played, the list shows. */
public class ScanResultObserver implements Observer<Long> {
    /**
     * Time in milliseconds that the scan screen stays visible after a result before the list
     * replaces it.
     */
    public static final long SCAN_SHOW_MS = 2000;
    public final VideoCleanFragment fragment;

    public ScanResultObserver(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Long totalSize) {
        VideoCleanBinding binding = fragment.binding;
        binding.cleanButton.setEnabled(true);
        // A detached root never runs the post, so a closed screen does not switch.
        binding.getRoot().postDelayed(() -> ((VideoCleanActivity) fragment.requireActivity()).showList(), SCAN_SHOW_MS);
    }
}
