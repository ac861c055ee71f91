/*
 * Scan-result step that sums the file sizes of all rows and stores the rows and the total in the
 * view model.
 */
package app.module.video;

import com.jalritec.cleanapps.module.clean.video.MobileShortVideoInfo;

import java.util.List;

import app.clean.video.VideoItem;
import io.reactivex.rxjava3.functions.Consumer;

/** Hands the scanned rows and their total size to the view model. */
public class VideoScanConsumer implements Consumer<List<VideoItem>> {
    public final VideoCleanViewModel viewModel;

    public VideoScanConsumer(VideoCleanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<VideoItem> rows) {
        long total = 0;
        for (VideoItem row : rows) {
            for (MobileShortVideoInfo info : row.files) {
                // Counts every file of every row, whatever is selected. For example, rows of 100 +
                // 200 and 50 give 350.
                total += info.size;
            }
        }
        // The rows are set before the total, so an observer of scanResult already finds items
        // filled.
        viewModel.items.setValue(rows);
        viewModel.scanResult.setValue(total);
    }
}
