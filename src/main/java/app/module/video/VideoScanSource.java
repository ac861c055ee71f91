/*
 * Builds the rows of the short-video clean screen from one directory scan. subscribe picks the
 * cache directory from the view model's type. collect sorts each listed file into the video list
 * or the other list by its extension. addRow turns each non-empty list into a selected row that
 * carries its file count and total size. The emitter always gets exactly one list of zero to two
 * rows and then completes.
 */
package app.module.video;

import android.os.Environment;

import com.jalritec.cleanapps.module.clean.video.MobileShortVideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.clean.video.VideoItem;
import app.module.media.MediaGroupLoader;
import app.utils.SystemStateUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Scans the cache folder of the short-video app (type 1 Kuaishou, else Douyin) on external
 * storage: one row for the videos and one for the other files, each selected, empty rows left out.
 */
public class VideoScanSource implements ObservableOnSubscribe<List<VideoItem>> {
    /**
     * Path relative to the external storage root, used only when viewModel.type is exactly 1.
     */
    static final String KUAISHOU = "Android/data/com.smile.gifmaker/cache";
    /**
     * Used for every other type value, including the int default 0.
     */
    static final String DOUYIN = "Android/data/com.ss.android.ugc.aweme/cache";
    public final VideoCleanViewModel viewModel;

    public VideoScanSource(VideoCleanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(ObservableEmitter<List<VideoItem>> emitter) {
        List<MobileShortVideoInfo> videos = new ArrayList<>();
        List<MobileShortVideoInfo> others = new ArrayList<>();
        collect(new File(Environment.getExternalStorageDirectory(), viewModel.type == 1 ? KUAISHOU : DOUYIN), videos, others);
        List<VideoItem> rows = new ArrayList<>();
        addRow(rows, "缓存视频", videos);
        addRow(rows, "其他缓存", others);
        emitter.onNext(rows);
        emitter.onComplete();
    }

    private static void collect(File dir, List<MobileShortVideoInfo> videos, List<MobileShortVideoInfo> others) {
        for (File file : MediaGroupLoader.listFiles(dir)) {
            // Lower-casing with Locale.US lets "CLIP.MP4" match ".mp4" whatever the device locale
            // is.
            String name = file.getName().toLowerCase(Locale.US);
            boolean video = name.endsWith(".mp4") || name.endsWith(".ts") || name.endsWith(".m3u8") || name.endsWith(".mov");
            (video ? videos : others).add(new MobileShortVideoInfo(file));
        }
    }

    private static void addRow(List<VideoItem> rows, String title, List<MobileShortVideoInfo> files) {
        if (files.isEmpty()) {
            return;
        }
        long size = 0;
        for (MobileShortVideoInfo info : files) {
            // The row's size is the sum of its files: two files of 1024 bytes give 2048, which is
            // shown as "2.0KB".
            size += info.size;
        }
        VideoItem row = new VideoItem();
        row.title = title;
        row.subtitle = files.size() + "个文件，";
        row.sizeText = SystemStateUtils.formatSize(size, false);
        row.selected = true;
        row.files = files;
        rows.add(row);
    }
}
