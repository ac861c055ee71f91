/*
 * Robolectric tests of the garbage-clean screen, run against real files written to external
 * storage before each test. The screen opens either from the home entry or from a directly built
 * FragmentContainerActivity. Every test first waits for the scan to enable the clean button. Tests
 * then read the selected size from the button text, change selections through the expandable list,
 * and check which files are deleted and which screens follow. The worked sizes all come from the
 * four garbage files: 1000 + 2000 + 300 + 50 bytes.
 */
package com.jalritec.cleanapps.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ExpandableListView;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.MainFlowTest;
import com.jalritec.cleanapps.ui.activity.FinishActivity;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.SplashActivity;
import com.jalritec.cleanapps.ui.extActivity.AccelerateActivity;
import com.jalritec.cleanapps.ui.fm.clean.CleanItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.ui.wechatclean.GarbageCleanFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GarbageCleanTest {
    /**
     * Rewritten before every test. The tests expect the scan to list the cache-directory file, the
     * apk, the log and the tmp file. notes.txt is the control that must never be listed or
     * deleted.
     */
    private File cache, apk, log, tmp, keep;

    @Before
    public void makeFiles() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        cache = write(new File(root, "Android/data/com.demo/cache/a.dat"), 1000);
        apk = write(new File(root, "Download/old.apk"), 2000);
        log = write(new File(root, "logs/app.log"), 300);
        tmp = write(new File(root, "x.tmp"), 50);
        keep = write(new File(root, "notes.txt"), 400);
    }

    /**
     * Parent directories are made first because FileOutputStream cannot create a file in a missing
     * directory. The content is all zero bytes, since only the length matters to the size totals.
     */
    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Goes through the home screen's entry text, follows the FragmentContainerActivity it starts,
     * and waits for that screen's scan to finish.
     */
    private static FragmentContainerActivity openFromHome() {
        MainActivity main = MainFlowTest.launch();
        TestUtil.clickText(main.currentFragment.requireView(), "垃圾清理");
        return scanned(TestUtil.follow(main, FragmentContainerActivity.class));
    }

    /** The screen as the home entry or an outside event opens it. */
    private static FragmentContainerActivity open(Bundle args) {
        return scanned(build(args).get());
    }

    /**
     * The extra id 1 is what makes the container host the GarbageCleanFragment that fragment()
     * casts to. setup() drives the activity to resumed. The controller is returned so a test can
     * recreate the same activity later.
     */
    private static ActivityController<FragmentContainerActivity> build(Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra(FragmentContainerActivity.EXTRA_ID, 1).putExtra(FragmentContainerActivity.EXTRA_ARGS, args);
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup();
    }

    /**
     * The scan counts as done once the clean button is enabled. The button text and list are only
     * read after this wait.
     */
    private static FragmentContainerActivity scanned(FragmentContainerActivity activity) {
        GarbageCleanFragment fragment = fragment(activity);
        TestUtil.waitFor(() -> fragment.binding.btnClean.isEnabled());
        return activity;
    }

    private static GarbageCleanFragment fragment(Activity activity) {
        return (GarbageCleanFragment) ((FragmentContainerActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /**
     * The button shows a fixed prefix plus the formatted total of checked files. For example, 3350
     * bytes appears as 3.3KB.
     */
    private static void assertSelected(String size, GarbageCleanFragment fragment) {
        assertEquals("一键清理 " + size, fragment.binding.btnClean.getText().toString());
    }

    /**
     * The packed (group, child) position is turned into a flat index across the expanded groups.
     * performItemClick at that index is how ExpandableListView routes the click to its child-click
     * listener.
     */
    private static void clickChild(GarbageCleanFragment fragment, int group, int child) {
        ExpandableListView list = fragment.binding.expandList;
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(fragment.adapter.getChildView(group, child, false, null, list), flat, child);
    }

    /**
     * Inflates a fresh group view from the adapter and clicks its check icon. This relies on the
     * adapter attaching the icon's listener when it builds the view.
     */
    private static void toggleGroup(GarbageCleanFragment fragment, int group) {
        TestUtil.click(((CleanItemView) fragment.adapter.getGroupView(group, true, null, null)).binding.ivCheck);
    }

    @Test
    public void homeEntryScansAndShowsGroupsWithSelectedSize() {
        GarbageCleanFragment fragment = fragment(openFromHome());
        // All four garbage files start checked, so 1000 + 2000 + 300 + 50 = 3350 bytes are
        // selected.
        assertSelected("3.3KB", fragment);
        List<String> texts = TestUtil.visibleTexts(fragment.binding.expandList);
        for (String text : new String[]{"应用缓存", "com.demo", "安装包", "old.apk", "日志文件", "app.log", "临时文件", "x.tmp"}) {
            assertTrue(text, texts.contains(text));
        }
        // The plain text file must not be treated as garbage.
        assertFalse(texts.contains("notes.txt"));
    }

    @Test
    public void uncheckingChildAndTogglingGroupsChangeSelectedSize() {
        GarbageCleanFragment fragment = fragment(open(new Bundle()));
        // Group 1 holds old.apk. Unchecking it leaves 3350 - 2000 = 1350 bytes.
        clickChild(fragment, 1, 0);
        assertSelected("1.3KB", fragment);
        // Toggling the partly checked group checks all of it again, which restores 3350. Toggling
        // group 0 then drops the 1000-byte cache, leaving 2350.
        toggleGroup(fragment, 1);
        assertSelected("3.3KB", fragment);
        toggleGroup(fragment, 0);
        assertSelected("2.3KB", fragment);
    }

    @Test
    public void rescanOnRecreateWithGroupsExpandedShowsNewSizes() {
        ActivityController<FragmentContainerActivity> controller = build(new Bundle());
        scanned(controller.get());
        // The apk is removed between scans, so recreate must rescan instead of keeping the old
        // list. That leaves 1350 bytes.
        apk.delete();
        GarbageCleanFragment fragment = fragment(controller.recreate().get());
        TestUtil.waitFor(() -> fragment.binding.btnClean.getText().toString().endsWith(" 1.3KB"));
        assertFalse(TestUtil.visibleTexts(fragment.binding.expandList).contains("old.apk"));
    }

    @Test
    public void cleanDeletesCheckedFilesThenShowsCleaningAndResult() {
        FragmentContainerActivity activity = openFromHome();
        GarbageCleanFragment fragment = fragment(activity);
        // Unchecks app.log in group 2. This leaves 3350 - 300 = 3050 bytes to clean, the number
        // passed on to the cleaning screen.
        clickChild(fragment, 2, 0);
        TestUtil.click(fragment.binding.btnClean);
        // Deletion finishes after the click returns, hence the wait. Checked files go, while the
        // unchecked log and the unlisted notes file stay.
        TestUtil.waitFor(() -> !apk.exists());
        assertFalse(cache.exists() || tmp.exists());
        assertTrue(log.exists() && keep.exists());
        assertTrue(activity.isFinishing());

        AccelerateActivity cleaning = TestUtil.follow(activity, AccelerateActivity.class);
        assertEquals(3050, cleaning.getIntent().getLongExtra("number", 0));
        // A short idle lets the cleaning screen show its progress text. After the full DURATION_MS
        // it finishes and opens the result page.
        TestUtil.idle(100);
        assertTrue(TestUtil.visibleTexts(cleaning.getWindow().getDecorView()).get(0).startsWith("正在清理"));
        TestUtil.idle(AccelerateActivity.DURATION_MS);
        assertTrue(cleaning.isFinishing());
        TestUtil.follow(cleaning, FinishActivity.class);
    }

    @Test
    public void cleanWithNothingSelectedShowsToastOnly() {
        // With these permissions granted, the home flow gets past its permission dialog to the
        // guide. The guide's confirm button opens the garbage screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = MainFlowTest.launch();
        TestUtil.click(main.permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestUtil.click(main.guideBinding.getRoot().findViewById(R.id.confirm_button));
        FragmentContainerActivity activity = scanned(TestUtil.follow(main, FragmentContainerActivity.class));
        GarbageCleanFragment fragment = fragment(activity);
        // Each of the four groups starts fully checked, so one toggle apiece unchecks everything
        // and the total becomes 0B.
        for (int group = 0; group < 4; group++) {
            toggleGroup(fragment, group);
        }
        assertSelected("0B", fragment);
        TestUtil.click(fragment.binding.btnClean);
        // With nothing selected, the click only shows a toast. No file is deleted, no activity is
        // started and the page stays open.
        assertEquals("未选择要清理的垃圾", ShadowToast.getTextOfLatestToast());
        assertTrue(cache.exists() && apk.exists() && log.exists() && tmp.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backShowsExitDialogWhereContinueCleansAndExitShowsAdThenCloses() {
        FragmentContainerActivity activity = open(new Bundle());
        // Back, with garbage still selected, shows a dialog that quotes the selected total. Its
        // continue choice runs the clean and moves to the cleaning screen.
        activity.onBackPressed();
        assertTrue(TestUtil.visibleTexts(TestUtil.latestDialog().getWindow().getDecorView()).get(0).contains("3.3KB"));
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "继续");
        TestUtil.follow(activity, AccelerateActivity.class);
        TestUtil.waitFor(() -> !apk.exists());

        activity = open(new Bundle());
        activity.onBackPressed();
        // Exit first shows an ad. The page finishes only when the ad's dialog is closed.
        TestUtil.click(TestUtil.latestDialog().findViewById(R.id.btn_exit));
        assertFalse(activity.isFinishing());
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithLaunchSplashOpensSplashAndSendsUpdate() {
        Bundle args = new Bundle();
        // With launchSplash set, exit opens the splash screen. It also broadcasts the update
        // action carrying the selected total as a Long, 3350 here.
        args.putBoolean("launchSplash", true);
        FragmentContainerActivity activity = open(args);
        activity.onBackPressed();
        TestUtil.click(TestUtil.latestDialog().findViewById(R.id.btn_exit));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.cleanapps.super.clean.UPDATE", update.getAction());
        assertEquals(3350L, update.getSerializableExtra("number"));
    }
}
