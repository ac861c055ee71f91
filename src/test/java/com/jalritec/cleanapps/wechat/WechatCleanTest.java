/*
 * Tests the WeChat clean screen reached from the home fragment. Before each test, a file tree is
 * written under both the tencent/MicroMsg root and the Android/data root, and a storage-stats
 * entry is registered for the WeChat package. open launches the app, taps the home entry, follows
 * to FragmentContainerActivity and polls until either the scan fills the adapter or the screen
 * closes. rows, tap and fragment then read and act on WechatCleanFragment's RecyclerView. Tests
 * index into tree by creation order, so makeTree's order matters.
 */
package com.jalritec.cleanapps.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.MainFlowTest;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.extActivity.AccelerateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStorageStatsManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import adsupport.AdHelper;
import app.ui.wechatclean.WechatCleanFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WechatCleanTest {
    /**
     * Both roots are scanned and feed the same categories; for example, cache is a.dat under OLD
     * plus b.dat under NEW.
     */
    private static final String OLD = "tencent/MicroMsg/", NEW = "Android/data/com.tencent.mm/MicroMsg/";
    /**
     * Every file made, in order: 0 and 1 are the two cache files, 2 the video and 5 the download;
     * emptyScanClosesScreen deletes them all.
     */
    private final List<File> tree = new ArrayList<>();

    @Before
    public void makeTree() throws IOException {
        file(OLD + "cache/a.dat", 1000);
        file(NEW + "cache/b.dat", 500);
        file(OLD + "acc1/video/v.mp4", 2000);
        file(NEW + "acc2/image2/p.jpg", 300);
        file(OLD + "acc1/voice2/a.amr", 100);
        file(OLD + "Download/doc.pdf", 400);
        // 3000 code bytes plus 2000 data bytes give 5000, shown as 4.9KB on the contacts row (5000
        // / 1024 ≈ 4.88).
        StorageStats stats = new StorageStats();
        stats.codeBytes = 3000;
        stats.dataBytes = 2000;
        stats().addStorageStats(StorageManager.UUID_DEFAULT, "com.tencent.mm", Process.myUserHandle(), stats);
    }

    private static ShadowStorageStatsManager stats() {
        return shadowOf((StorageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_STATS_SERVICE));
    }

    private File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        tree.add(file);
        file.getParentFile().mkdirs();
        // Writes size zero bytes, so each file's length is exactly size.
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Opens WeChat clean from its home entry and waits for the scan's list. */
    private static FragmentContainerActivity open() {
        MainActivity main = MainFlowTest.launch();
        TestUtil.clickText(main.currentFragment.requireView(), "微信清理");
        FragmentContainerActivity activity = TestUtil.follow(main, FragmentContainerActivity.class);
        // Polling also stops on finish, because an empty scan closes the screen and the adapter
        // would never fill.
        TestUtil.waitFor(() -> activity.isFinishing() || fragment(activity).adapter.getItemCount() > 0);
        return activity;
    }

    private static WechatCleanFragment fragment(FragmentContainerActivity activity) {
        return (WechatCleanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> rows(FragmentContainerActivity activity) {
        // Idling first runs pending posted updates, so the list reflects the last change.
        TestUtil.idle(0);
        return TestUtil.visibleTexts(fragment(activity).binding.recyclerView);
    }

    /** Taps the list row that shows the title. */
    private static void tap(FragmentContainerActivity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        fragment(activity).binding.recyclerView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // The matched view is the title text, and its parent is the row that holds the click
        // listener.
        TestUtil.click((View) found.get(0).getParent());
    }

    @Test
    public void homeEntryScansAndListsCategoriesWithSizes() {
        FragmentContainerActivity activity = open();
        assertEquals(List.of("缓存垃圾", "1.5KB", "聊天视频", "2.0KB", "聊天图片", "300B", "语音消息", "100B",
                "聊天文件", "400B", "联系人聊天文件", "4.9KB"), rows(activity));
        // The total sums the six files, 1000 + 500 + 2000 + 300 + 100 + 400 = 4300 bytes, about
        // 4.2KB in units of 1024; the contacts figure from storage stats is not included.
        assertEquals("4.2KB", fragment(activity).binding.tvSize.getText().toString());
    }

    @Test
    public void cacheOpensCleaningAndDeletesOnlyCache() {
        FragmentContainerActivity activity = open();
        boolean[] finished = {false};
        // Completion of the clean is reported on the clean_wx_finish bus tag, and the test
        // unregisters once it has seen true.
        RxBus.getDefault().subscribe(this, "clean_wx_finish", (RxBus.Callback<Boolean>) done -> finished[0] = done);
        tap(activity, "缓存垃圾");
        // The cleaning screen receives the cache size, 1000 + 500 = 1500 bytes, as its number
        // extra.
        assertEquals(1500, TestUtil.follow(activity, AccelerateActivity.class).getIntent().getLongExtra("number", 0));
        TestUtil.waitFor(() -> finished[0]);
        RxBus.getDefault().unregister(this);
        assertFalse(tree.get(0).exists() || tree.get(1).exists());
        assertTrue(tree.get(2).exists() && tree.get(5).exists());
        assertFalse(rows(activity).contains("缓存垃圾"));
        // With 1500 bytes gone the total drops to 2800, about 2.7KB, and only the two cache files
        // were deleted.
        assertEquals("2.7KB", fragment(activity).binding.tvSize.getText().toString());
    }

    @Test
    public void mediaAndFileCategoriesOpenTheirBrowsers() {
        FragmentContainerActivity activity = open();
        String[] titles = {"聊天视频", "聊天图片", "语音消息", "聊天文件"};
        String[] expected = {"FileManagerVideoActivity 2 104", "FileManagerVideoActivity 1 105",
                "FileManagerAudioActivity 106 语音消息", "FileManagerAudioActivity 107 聊天文件"};
        for (int i = 0; i < 4; i++) {
            tap(activity, titles[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            Bundle args = intent.getBundleExtra(FragmentContainerActivity.EXTRA_ARGS);
            // Strips the package from the started class name, then appends media_type and id when
            // the args bundle is present, and otherwise the type extra and the title.
            assertEquals(expected[i], intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + (args != null
                    ? args.getInt("media_type") + " " + args.getInt("id") : intent.getIntExtra("type", 0) + " " + intent.getStringExtra("title")));
        }
    }

    @Test
    public void contactsOpensGuideWhoseOpenStartsWechatOnlyWhenInstalled() throws Exception {
        FragmentContainerActivity activity = open();
        tap(activity, "联系人聊天文件");
        FragmentContainerActivity guide = TestUtil.follow(activity, FragmentContainerActivity.class);
        TestUtil.idle(0);
        List<String> texts = TestUtil.visibleTexts(guide.getWindow().getDecorView());
        assertTrue(texts.contains("5") && texts.contains("选择联系人删除聊天中产生的文件"));
        TestUtil.click(guide.findViewById(R.id.btn_open));
        // With no launcher activity installed for the WeChat package, open starts nothing and the
        // guide stays.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a MAIN/LAUNCHER activity for the package makes it resolvable, so the same
        // button now starts it.
        shadowOf(guide.getPackageManager()).addActivityIfNotPresent(wx);
        shadowOf(guide.getPackageManager()).addIntentFilterForActivity(wx, filter);
        TestUtil.click(guide.findViewById(R.id.btn_open));
        assertEquals(wx, shadowOf(guide).getNextStartedActivity().getComponent());
        TestUtil.click(guide.findViewById(R.id.btn_back));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void retryScansAgain() throws IOException {
        FragmentContainerActivity activity = open();
        // The file is added after the first scan, so only the retry can list the new category.
        file(NEW + "wxacache/x.bin", 700);
        TestUtil.click(fragment(activity).binding.btnRetry);
        TestUtil.waitFor(() -> rows(activity).contains("小程序缓存"));
    }

    @Test
    public void emptyScanClosesScreen() {
        tree.forEach(File::delete);
        // With no files and no storage stats, the scan finds nothing and the screen closes itself.
        stats().clearStorageStats();
        assertTrue(open().isFinishing());
    }

    @Test
    public void backShowsExitDialogWhereExitLeavesThroughAd() {
        FragmentContainerActivity activity = open();
        activity.onBackPressed();
        View dialog = TestUtil.latestDialog().getWindow().getDecorView();
        assertEquals("微信垃圾还没有清理，确定要退出吗？", TestUtil.visibleTexts(dialog).get(0));
        TestUtil.clickText(dialog, "继续");
        assertFalse(activity.isFinishing() || TestUtil.latestDialog().isShowing());

        activity.onBackPressed();
        // With the finish ad on, exit shows the ad first, and closing it finishes the screen.
        TestUtil.click(TestUtil.latestDialog().findViewById(R.id.btn_exit));
        assertFalse(activity.isFinishing());
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
        assertTrue(activity.isFinishing());

        // With that placement off, exit finishes immediately, and the finally restores the flag
        // for other tests.
        AdHelper.setAdEnabled("clean_wechat_finish_standalone", false);
        try {
            activity = open();
            activity.onBackPressed();
            TestUtil.click(TestUtil.latestDialog().findViewById(R.id.btn_exit));
            assertTrue(activity.isFinishing());
        } finally {
            AdHelper.setAdEnabled("clean_wechat_finish_standalone", true);
        }
    }
}
