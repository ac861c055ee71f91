/*
 * Tests the video-cache clean screen. open reaches VideoCleanActivity either through the Utilities
 * entry or with a type extra. It can wait for the scan fragment's view model to hold a result and
 * for the result display to end. The tests then read or tap the list fragment. clean taps the
 * clean button, collects whatever is posted on the clean_finish_event bus tag until the activity
 * finishes, and returns those values. Files are written into the cache folders under external
 * storage with exact sizes, so shown sizes and deletions can be checked byte for byte.
 */
package com.jalritec.cleanapps.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;
import com.jalritec.cleanapps.ui.activity.VideoCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.clean.video.ScanResultObserver;
import app.clean.video.VideoCleanListFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoCleanTest {
    /**
     * Cache folder scanned when the screen opens from the Utilities entry or with type 0; the type
     * 1 test writes to a different folder.
     */
    private static final String DOUYIN = "Android/data/com.ss.android.ugc.aweme/cache";

    /**
     * Creates any missing parent folders and writes size zero bytes, so the file's length is
     * exactly size.
     */
    private static File file(String dir, String name, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Opens the screen from the Utilities entry (or with the type extra) and lets the scan end. */
    private static VideoCleanActivity open(Integer type, boolean waitForList) {
        // Robolectric's window is never visible, so Lottie only ends its animations when system
        // animations are off (as on a test device).
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        Intent intent;
        // A null type goes through the real entry, which also hides its badge and yields the
        // intent that the entry started.
        if (type == null) {
            UtilitiesActivity utilities = Robolectric.buildActivity(UtilitiesActivity.class).setup().get();
            TestUtil.click(utilities.binding.videoCleanEntry);
            assertEquals(View.GONE, utilities.binding.videoCleanBadge.getVisibility());
            intent = shadowOf(utilities).getNextStartedActivity();
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), VideoCleanActivity.class).putExtra("type", type);
        }
        VideoCleanActivity activity = Robolectric.buildActivity(VideoCleanActivity.class, intent).setup().get();
        if (waitForList) {
            // Waiting only for the result leaves the scan screen up; idling SCAN_SHOW_MS
            // afterwards lets it give way to the list fragment.
            TestUtil.waitFor(() -> activity.scanFragment.viewModel.scanResult.getValue() != null);
            TestUtil.idle(ScanResultObserver.SCAN_SHOW_MS);
        }
        return activity;
    }

    private static void clickRow(VideoCleanActivity activity, int position) {
        // Rows are picked by RecyclerView child position, with 0 the found-videos row and 1 the
        // other-cache row, and the tap goes to the row's header view.
        TestUtil.click(activity.listFragment.binding.recyclerView.getChildAt(position).findViewById(R.id.header));
    }

    private static List<String> texts(VideoCleanActivity activity) {
        return TestUtil.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Cleans what is selected and runs the clean's animation to its end. */
    private static List<Object> clean(VideoCleanActivity activity) {
        List<Object> posted = new ArrayList<>();
        // The list itself is the subscriber object, so the unregister in finally removes exactly
        // this listener from the shared default bus even if waiting fails.
        RxBus.getDefault().subscribe(posted, "clean_finish_event", posted::add);
        try {
            TestUtil.click(activity.listFragment.binding.cleanButton);
            // Each poll advances 100 ms so the clean animation moves on until the activity
            // finishes; idle(0) then runs tasks posted at that instant, such as the bus event.
            TestUtil.waitFor(() -> {
                TestUtil.idle(100);
                return activity.isFinishing();
            });
            TestUtil.idle(0);
        } finally {
            RxBus.getDefault().unregister(posted);
        }
        return posted;
    }

    @Test
    public void scanShowsFoundVideosWithSizesAndRowClickTogglesSelection() throws IOException {
        file(DOUYIN, "a/1.mp4", 2048);
        file(DOUYIN, "b.mp4", 1024);
        // 1.mp4 in a subfolder still counts, the two videos total 2048 + 1024 = 3072 bytes, shown
        // as 3.0KB, and c.dat falls under other cache.
        file(DOUYIN, "c.dat", 100);
        VideoCleanActivity activity = open(null, true);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("缓存视频", "2个文件，3.0KB", "1.mp4  2.0 KB", "b.mp4  1.0 KB", "其他缓存", "1个文件，100B")));

        VideoCleanListFragment list = activity.listFragment;
        // Rows start selected: tapping row 0 deselects it and leaves 1 selected, tapping row 1
        // leaves none and disables clean, and tapping row 0 again re-enables it.
        clickRow(activity, 0);
        assertFalse(list.adapter.items.get(0).selected);
        assertEquals(1, list.selectedCount);
        clickRow(activity, 1);
        assertFalse(list.binding.cleanButton.isEnabled());
        clickRow(activity, 0);
        assertTrue(list.adapter.items.get(0).selected);
        assertTrue(list.binding.cleanButton.isEnabled());
        activity.onBackPressed(); // back on the list leaves without a dialog
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanDeletesSelectedFilesPosts23AndCloses() throws IOException {
        File video = file(DOUYIN, "v.mp4", 500);
        File other = file(DOUYIN, "x.dat", 50);
        VideoCleanActivity activity = open(0, true);
        // Deselecting the other-cache row means only the video is deleted and x.dat survives.
        clickRow(activity, 1);
        assertEquals(List.of(23), clean(activity));
        assertFalse(video.exists());
        assertTrue(other.exists());
    }

    @Test
    public void kuaishouShowsItsTitleScansItsFolderAndPosts24() throws IOException {
        File video = file("Android/data/com.smile.gifmaker/cache", "k.mp4", 10);
        file(DOUYIN, "d.mp4", 10);
        // Without waiting for the list, the title can be checked while the scan runs; the result
        // is 10 bytes, k.mp4 alone, because the DOUYIN file lies outside this type's folder.
        VideoCleanActivity activity = open(1, false);
        assertTrue(texts(activity).contains("快手专清"));
        TestUtil.waitFor(() -> activity.scanFragment.viewModel.scanResult.getValue() != null);
        assertEquals(10L, (long) activity.scanFragment.viewModel.scanResult.getValue());
        TestUtil.idle(ScanResultObserver.SCAN_SHOW_MS);
        assertEquals(List.of(24), clean(activity));
        assertFalse(video.exists());
    }

    @Test
    public void backDuringScanAsksContinueKeepsScreenExitLeavesThroughAd() {
        VideoCleanActivity activity = open(null, false);
        activity.onBackPressed();
        // Choosing continue dismisses the dialog and keeps the scan fragment visible.
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "继续");
        assertFalse(activity.isFinishing());
        assertTrue(activity.scanFragment.isVisible());

        activity.onBackPressed();
        // Exit does not finish at once: an ad dialog shows first, and only closing it finishes the
        // activity.
        TestUtil.click(TestUtil.latestDialog().findViewById(R.id.btn_exit));
        assertFalse(activity.isFinishing());
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
        assertTrue(activity.isFinishing());
    }
}
