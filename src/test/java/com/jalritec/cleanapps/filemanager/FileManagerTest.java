/*
 * Robolectric tests of the media browser opened with the wechat_clean source. They write files
 * under the emulated external storage, open the grid or audio list through the screens' launch
 * helpers, and wait for the background scan. Then they check tabs, counts, sizes, selection,
 * deletion and the permission flow. Media type 2 gives the video grid and 1 the picture grid, as
 * the titles 视频 and 图片 show. Sizes follow SystemStateUtils' formatting, e.g. 6048 bytes shown as
 * 5.9KB.
 */
package com.jalritec.cleanapps.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.drakeet.multitype.MultiTypeAdapter;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.module.filemanager.FileManagerAudioActivity;
import com.jalritec.cleanapps.module.filemanager.FileManagerVideoActivity;
import com.jalritec.cleanapps.module.filemanager.models.SelectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.databinding.FragmentFileVideoBinding;
import app.filemanager.video.FileVideoListFragment;
import app.utils.SystemStateUtils;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    /**
     * Both storage permissions, granted or requested together. The permission test compares the
     * requested set with this one.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static File file(String path, int size) throws IOException {
        // Paths are relative to the external storage root, so the first segment becomes the folder
        // tab, e.g. tencent or Android.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // Writes size zero bytes, so File.length() equals size exactly and the expected KB figures
        // follow from it.
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Opens the grid the way WeChat clean does and waits for its tabs. */
    private static FileVideoListFragment open(int mediaType, int id, boolean granted) {
        // Granting before launch lets the screen scan at once. Without the grant, the screen asks
        // for the permissions instead.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileManagerVideoActivity.launch(host, mediaType, id, "wechat_clean");
        FileManagerVideoActivity activity = TestUtil.follow(host, FileManagerVideoActivity.class);
        FileVideoListFragment fragment = (FileVideoListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The scan runs in the background, and tabs appear only once its results reach the main
        // thread.
        TestUtil.waitFor(() -> fragment.binding.tabLayout.getTabCount() > 0);
        // Idles another 200 ms so the grid lays out its cells before tests look up view holders.
        TestUtil.idle(200);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static List<SelectItem> items(FragmentFileVideoBinding b) {
        // Casts twice through List<?> because the adapter's list is typed as Object. Every item
        // here is expected to be a SelectItem.
        return (List<SelectItem>) (List<?>) ((MultiTypeAdapter) b.recyclerView.getAdapter()).getItems();
    }

    private static View cell(FragmentFileVideoBinding b, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not bound, which
        // would throw here, so the grid must already be laid out.
        return b.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static File[] videos() throws IOException {
        // Three videos totalling 6048 bytes: two under the tencent root (1000 + 2048 = 3048, one
        // in a nested folder) and one under Android (3000).
        return new File[]{file("tencent/MicroMsg/a1/video/a.mp4", 1000),
                file("tencent/MicroMsg/a1/video/2024/b.mp4", 2048),
                file("Android/data/com.tencent.mm/MicroMsg/a2/video/c.mp4", 3000)};
    }

    @Test
    public void videoGridGroupsWechatVideosIntoAllAndFolderTabsWithSizes() throws IOException {
        videos();
        // An image under image2 must not appear in the video grid or its sizes.
        file("tencent/MicroMsg/a1/image2/p.jpg", 500);
        FragmentFileVideoBinding b = open(2, 104, true).binding;
        assertEquals("视频", b.tvTitle.getText().toString());
        HashSet<String> tabs = new HashSet<>();
        View tencent = null;
        for (int i = 0; i < b.tabLayout.getTabCount(); i++) {
            tabs.add(b.tabLayout.getTabAt(i).getText().toString());
            if (b.tabLayout.getTabAt(i).getText().toString().startsWith("tencent")) {
                tencent = b.tabLayout.getTabAt(i).view;
            }
        }
        // The all tab comes first: 6048 / 1024 ≈ 5.91, shown as 5.9KB. The tencent tab shows 3048
        // / 1024 ≈ 2.98 as 3.0KB, and the Android tab shows 3000 / 1024 ≈ 2.93 as 2.9KB.
        assertEquals("全部(5.9KB)", b.tabLayout.getTabAt(0).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("全部(5.9KB)", "tencent(3.0KB)", "Android(2.9KB)")), tabs);
        assertEquals("共3个视频", b.tvFileVideoCount.getText().toString());
        // Video cells show the play marker, and the picture test checks it is gone there.
        assertEquals(View.VISIBLE, cell(b, 0, R.id.iv_video).getVisibility());

        // A folder tab narrows the list to that folder's two videos and updates the count.
        TestUtil.click(tencent);
        assertEquals(2, items(b).size());
        assertEquals("共2个视频", b.tvFileVideoCount.getText().toString());
    }

    @Test
    public void selectingUpdatesSizeAndSelectAllTogglesEveryItem() throws IOException {
        videos();
        FragmentFileVideoBinding b = open(2, 203, true).binding;
        // The delete bar stays disabled until something is selected.
        assertFalse(b.layoutBottom.isEnabled());
        TestUtil.click(cell(b, 0, R.id.iv_select));
        long size = items(b).get(0).medium.size;
        // Item order is not fixed, so the expected text follows the first item's size: 1000 →
        // 1000B, 2048 → 2.0KB, 3000 → 2.9KB.
        assertEquals(size == 1000 ? "1000B" : size == 2048 ? "2.0KB" : "2.9KB", b.tvFileSize.getText().toString());
        // One of three items selected leaves allSelected false.
        assertTrue(b.layoutBottom.isEnabled() && items(b).get(0).selected && !b.allSelected);

        // Select-all toggles. The first press selects every item and sums 6048 bytes to 5.9KB. The
        // second clears all, shows 0KB and disables the bar again.
        TestUtil.click(b.selectAllButton);
        assertTrue(b.allSelected);
        assertEquals("5.9KB", b.tvFileSize.getText().toString());
        assertTrue(items(b).stream().allMatch(item -> item.selected));
        TestUtil.click(b.selectAllButton);
        assertEquals("0KB", b.tvFileSize.getText().toString());
        assertFalse(b.layoutBottom.isEnabled() || items(b).get(1).selected);
    }

    @Test
    public void deleteAsksFirstAndRemovesExactlyTheSelectedFiles() throws IOException {
        File[] files = videos();
        FragmentFileVideoBinding b = open(2, 104, true).binding;
        TestUtil.click(cell(b, 1, R.id.iv_select));
        File chosen = new File(items(b).get(1).medium.path);
        // 6048 is the three sizes summed, and left is what the all tab should show after the
        // delete.
        long left = 6048 - chosen.length();

        TestUtil.click(b.layoutBottom);
        AlertDialog dialog = (AlertDialog) TestUtil.latestDialog();
        // Cancelling dismisses the prompt and leaves every file on disk.
        TestUtil.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        for (File file : files) {
            assertTrue(file.exists());
        }

        // Lets 600 ms of posted main-thread work run before the bar is pressed again.
        TestUtil.idle(600);
        TestUtil.click(b.layoutBottom);
        TestUtil.click(((AlertDialog) TestUtil.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Deletion finishes in the background, and the list dropping to two items marks its end.
        TestUtil.waitFor(() -> items(b).size() == 2);
        for (File file : files) {
            // Each file must exist exactly when it was not the chosen one.
            assertEquals(!file.equals(chosen), file.exists());
        }
        assertTrue(items(b).stream().noneMatch(item -> item.medium.path.equals(chosen.getPath())));
        assertEquals("0KB", b.tvFileSize.getText().toString());
        // The all tab is relabelled with the remaining total, formatted by the same
        // SystemStateUtils call.
        assertEquals("全部(" + SystemStateUtils.formatSize(left, false) + ")", b.tabLayout.getTabAt(0).getText().toString());
        // The folder tab of the deleted file no longer lists it.
        for (int i = 1; i < b.tabLayout.getTabCount(); i++) {
            // Index 0 is the all tab, so the loop starts at 1 to check each folder tab.
            TestUtil.click(b.tabLayout.getTabAt(i).view);
            assertTrue(items(b).stream().noneMatch(item -> item.medium.path.equals(chosen.getPath())));
        }
    }

    @Test
    public void pictureModeShowsOnlyPictures() throws IOException {
        videos();
        // Two pictures, one in a nested subfolder of image2, sit next to the three videos.
        file("tencent/MicroMsg/a1/image2/3f/p.jpg", 500);
        file("Android/data/com.tencent.mm/MicroMsg/a2/image2/q.png", 700);
        FragmentFileVideoBinding b = open(1, 105, true).binding;
        assertEquals("图片", b.tvTitle.getText().toString());
        assertEquals("共2张图片", b.tvFileVideoCount.getText().toString());
        assertTrue(items(b).stream().allMatch(item -> item.medium.path.contains("/image2/")));
        // Picture cells hide the play marker.
        assertEquals(View.GONE, cell(b, 0, R.id.iv_video).getVisibility());
    }

    @Test
    public void withoutPermissionItIsRequestedDenialShowsToastAndGrantLoadsTheGrid() throws IOException {
        // Opened without permissions, the screen asks for both storage permissions. They are
        // compared as sets, so their order does not matter.
        FileVideoListFragment fragment = open(2, 104, false);
        Activity activity = fragment.requireActivity();
        assertEquals(new HashSet<>(Arrays.asList(STORAGE)),
                new HashSet<>(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)));
        // Request code 100 is the code the screen is expected to use. Both results denied must
        // produce the toast.
        fragment.onRequestPermissionsResult(100, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("无法获取存储权限，不能查看文件", ShadowToast.getTextOfLatestToast());

        // Storage that could not be read before shows its videos once the permissions are granted.
        videos();
        // The files are written only after the denial, so the three videos can come only from a
        // scan started by the grant result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        fragment.onRequestPermissionsResult(100, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The grant result alone must start the scan, and waitFor runs the looper until the three
        // videos arrive.
        TestUtil.waitFor(() -> items(fragment.binding).size() == 3);
    }

    @Test
    public void audioListShowsTheFilesOfItsCategory() throws IOException {
        // One voice file under voice2 and one document under Download. Each category must list
        // only its own file.
        file("tencent/MicroMsg/a1/voice2/ab/msg_1.amr", 2048);
        file("tencent/MicroMsg/Download/report.pdf", 100);
        for (int type : new int[]{106, 107}) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // Types 106 and 107 go with the titles 语音 and 文件, and 256 is passed as given.
            FileManagerAudioActivity.launch(host, 256, type, type == 106 ? "语音" : "文件", "wechat_clean");
            FileManagerAudioActivity audio = TestUtil.follow(host, FileManagerAudioActivity.class);
            View root = audio.getWindow().getDecorView();
            // Waits until more than the title is visible, that is, until the background listing
            // has added a row.
            TestUtil.waitFor(() -> TestUtil.visibleTexts(root).size() > 1);
            // A row reads name, two spaces, then the formatted size. In view-tree order it comes
            // before the title text.
            List<String> expected = type == 106 ? Arrays.asList("msg_1.amr  2.0KB", "语音") : Arrays.asList("report.pdf  100B", "文件");
            assertEquals(expected, TestUtil.visibleTexts(root));
        }
    }
}
