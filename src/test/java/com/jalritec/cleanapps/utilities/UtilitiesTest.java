/*
 * Exercises the Utilities screen's entries under Robolectric. Each test opens UtilitiesActivity,
 * taps an entry, follows the started activity and advances the clock through its timed scan or
 * progress. It then checks the result screen and the system state the entry changed. Battery
 * optimization and power saving record a same-day run, so a second tap within one test goes
 * straight to FinishActivity. Full-screen ads appear as dialogs and are dismissed through closeAd;
 * AdHelper.setAdEnabled turns a placement off, and the test that does so turns it back on in a
 * finally block.
 */
package com.jalritec.cleanapps.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.MainFlowTest;
import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;
import com.jalritec.cleanapps.ui.activity.FinishActivity;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;
import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import adsupport.AdHelper;
import app.module.common.prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Before
    public void setClock() {
        // The platform's clock (DateUtils) starts on 1970-01-01; the app's own code reads the real one.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /**
     * setup() takes the activity through create, start and resume, so its binding and click
     * listeners exist before any tap.
     */
    private static UtilitiesActivity utilities() {
        return Robolectric.buildActivity(UtilitiesActivity.class).setup().get();
    }

    private static BatteryOptimizationActivity openBattery(UtilitiesActivity utilities) {
        TestUtil.click(utilities.binding.batteryEntry);
        return TestUtil.follow(utilities, BatteryOptimizationActivity.class);
    }

    /** Closes the full-screen ad placeholder on top. */
    private static void closeAd() {
        // The ad is the most recently shown dialog, and its close text is found by searching that
        // dialog's whole view tree.
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
    }

    @Test
    public void bottomNavigationOpensUtilitiesAndBackClosesIt() {
        MainActivity main = MainFlowTest.launch();
        TestUtil.click(main.findViewById(R.id.nav_utilities));
        UtilitiesActivity utilities = TestUtil.follow(main, UtilitiesActivity.class);
        TestUtil.click(utilities.binding.backButton);
        assertTrue(utilities.isFinishing());
    }

    @Test
    public void batteryOptimizationShowsStatusThenResultAndSameDayGoesStraightToResult() {
        Application app = RuntimeEnvironment.getApplication();
        // The sticky broadcast is sent before any activity opens, so the battery values are
        // already present when the battery screen reads them.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3856).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        UtilitiesActivity utilities = utilities();
        BatteryOptimizationActivity battery = openBattery(utilities);
        TestUtil.idle(BatteryOptimizationActivity.SCAN_MS);
        // Worked values: level 50 of scale 100 is half of 600 minutes, or 300; times 0.8, 0.75 and
        // 0.7 that gives 240, 225 and 210 minutes, and 3856 mV shows as 3.9V.
        List<String> texts = TestUtil.visibleTexts(battery.binding.getRoot());
        // 50% of a 600-minute charge, for calls, web and video (0.8, 0.75, 0.7).
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("84", "良好", "3.9V", "锂离子电池",
                "4小时0分钟", "3小时45分钟", "3小时30分钟")));
        TestUtil.click(battery.binding.actionButton);
        // The action stores today's time under last_battery_optimize_time, which is what makes the
        // later tap skip the scan.
        assertTrue(DateUtils.isToday(PreferenceStore.getInstance().preferences.getLong("last_battery_optimize_time", 0)));
        closeAd();
        assertTrue(battery.isFinishing());
        TestUtil.follow(battery, FinishActivity.class);

        // Same test, same day: the stored time is today, so the entry opens FinishActivity
        // directly.
        TestUtil.click(utilities.binding.batteryEntry);
        TestUtil.follow(utilities, FinishActivity.class);
    }

    @Test
    public void batteryBackAsksFirstExitLeavesContinueEndsOnResult() {
        UtilitiesActivity utilities = utilities();
        // With this placement's ad off, choosing exit in the back dialog finishes at once and
        // starts nothing.
        AdHelper.setAdEnabled(BatteryOptimizationActivity.AD_PLACEMENT, false);
        try {
            BatteryOptimizationActivity battery = openBattery(utilities);
            battery.onBackPressed();
            TestUtil.click(TestUtil.latestDialog().findViewById(R.id.btn_exit));
            assertTrue(battery.isFinishing());
            assertNull(shadowOf(battery).getNextStartedActivity());
        } finally {
            AdHelper.setAdEnabled(BatteryOptimizationActivity.AD_PLACEMENT, true);
        }
        BatteryOptimizationActivity battery = openBattery(utilities);
        battery.onBackPressed();
        // The dialog's tv_unlock button instead runs the optimization through its ad to
        // FinishActivity.
        TestUtil.click(TestUtil.latestDialog().findViewById(R.id.tv_unlock));
        closeAd();
        TestUtil.follow(battery, FinishActivity.class);
    }

    @Test
    public void volumeBoostRaisesStreamsToMaximumAndSecondRunRestoresThem() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int[] streams = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_RING};
        for (int stream : streams) {
            // Every stream starts at volume 3, so the second run has a known value to restore.
            audio.setStreamVolume(stream, 3, 0);
        }
        UtilitiesActivity utilities = utilities();
        for (int run = 0; run < 2; run++) {
            TestUtil.click(utilities.binding.volumeEntry);
            VolumeOptimizeActivity volume = TestUtil.follow(utilities, VolumeOptimizeActivity.class);
            // One extra second past the progress time lets the final title switch and the finish
            // run.
            TestUtil.idle(VolumeOptimizeActivity.PROGRESS_MS + 1000);
            assertEquals("音量调整完成", ((TextView) volume.binding.titleSwitcher.getCurrentView()).getText().toString());
            assertTrue(volume.isFinishing());
            for (int stream : streams) {
                // Run 0 must leave each stream at its maximum, and run 1 must put back the 3 set
                // above.
                assertEquals(run == 0 ? audio.getStreamMaxVolume(stream) : 3, audio.getStreamVolume(stream));
            }
        }
    }

    @Test
    public void powerSavingStopsBackgroundAppsOnceThenShowsResultDirectly() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Installing one other package gives power saving exactly one app to stop, so the result
        // reads one app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        UtilitiesActivity utilities = utilities();
        TestUtil.click(utilities.binding.powerSavingEntry);
        FragmentContainerActivity container = TestUtil.follow(utilities, FragmentContainerActivity.class);
        // The container finishes by itself once the stop has run, so the test polls for that
        // instead of advancing a fixed time.
        TestUtil.waitFor(container::isFinishing);
        ActivityManager manager = (ActivityManager) utilities.getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric's activity-manager shadow keeps the package last passed to
        // killBackgroundProcesses.
        assertEquals("com.example.other", shadowOf(manager).getBackgroundPackage());
        FinishActivity result = TestUtil.follow(container, FinishActivity.class);
        assertEquals("已停止 1 个应用的后台进程", ((TextView) result.findViewById(R.id.subtitle)).getText().toString());

        // The recorded run makes the second tap show the result directly.
        TestUtil.click(utilities.binding.powerSavingEntry);
        TestUtil.follow(utilities, FinishActivity.class);
    }
}
