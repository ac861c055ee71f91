/*
 * Holds the short-video scan's rows and total as set by VideoScanConsumer, and deletes the files
 * of the rows marked selected. clean reports only through cleanState; items and scanResult keep
 * their values afterwards.
 */
package app.module.video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalritec.cleanapps.module.clean.video.MobileShortVideoInfo;

import java.util.List;

import app.clean.video.VideoItem;
import io.reactivex.rxjava3.core.Observable;
import rx.util.RxHelper;

/** The short-video scan shared by the scan screen and its list: found rows, their total size, the clean. */
public class VideoCleanViewModel extends ViewModel {
    /**
     * The sum of info.size over every file of every row, selected or not.
     */
    public final MutableLiveData<Long> scanResult = new MutableLiveData<>();
    public final MutableLiveData<List<VideoItem>> items = new MutableLiveData<>();
    /** true once the selected files are deleted. */
    public final MutableLiveData<Boolean> cleanState = new MutableLiveData<>();
    // 1 快手, else 抖音
    public int type;
    /** The list hands no holder (it sets none), so nothing is kept. */
    public void bindHolder(VideoCleanEvents.AdapterHolder holder) {
    }

    /** Deletes the files of the selected rows in the background. */
    public void clean() {
        // Read on the calling thread before the background work, so items must be set; later
        // changes to items do not affect this run.
        List<VideoItem> rows = items.getValue();
        RxHelper.subscribe(Observable.fromCallable(() -> {
            for (VideoItem row : rows) {
                if (row.selected) {
                    for (MobileShortVideoInfo info : row.files) {
                        // Only rows whose selected is true have their files deleted.
                        info.file.delete();
                    }
                }
            }
            // true is emitted once the loop ends; a thrown exception goes to
            // VideoScanErrorHandler.INSTANCE instead and leaves cleanState unchanged.
            return true;
        }), cleanState::setValue, VideoScanErrorHandler.INSTANCE);
    }
}
