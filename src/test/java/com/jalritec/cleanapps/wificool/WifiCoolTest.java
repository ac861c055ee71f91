/*
 * Robolectric tests that open the Wi-Fi speed and cool-down screens from their tiles on the main
 * screen, then follow each one either to the result page or out early through the exit dialog and
 * a full-screen ad. Each test subscribes to "clean_finish_event" on the shared RxBus, collects the
 * posted values in `finished`, and unregisters after the test. Choreographer frames are paused, so
 * animations move only when `until` or `TestUtil.idle` advances the clock. The ad switch in
 * AdHelper is static, so a test that turns a placement off turns it back on in `finally`.
 */
package com.jalritec.cleanapps.wificool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.MainFlowTest;
import com.jalritec.cleanapps.ui.activity.CoolDownActivity;
import com.jalritec.cleanapps.ui.activity.FinishActivity;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.WifiSpeedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adsupport.AdHelper;
import app.module.common.prefs.PreferenceStore;
import app.module.result.ModuleTrackHelper;

@RunWith(RobolectricTestRunner.class)
public class WifiCoolTest {
    /**
     * Holds the values posted under "clean_finish_event", in arrival order. JUnit 4 builds a new
     * test instance for each test, so every test starts with an empty list.
     */
    private final List<Integer> finished = new ArrayList<>();

    @After
    public void unsubscribe() {
        // The default bus is process-wide. A subscription left behind after a test would keep
        // adding that test's events to its old list.
        RxBus.getDefault().unregister(this);
    }

    private <T extends Activity> T open(String entry, Class<T> cls) {
        // The subscription is made before the main screen launches, so an event posted at any
        // point in the flow reaches `finished`.
        RxBus.getDefault().subscribe(this, "clean_finish_event", (RxBus.Callback<Integer>) finished::add);
        MainActivity main = MainFlowTest.launch();
        // Animation frames wait for the clock instead of running at once.
        ShadowChoreographer.setPaused(true);
        // `entry` is the visible label of a tile on the main screen's current fragment. The screen
        // that tile opens is expected to be `cls`.
        TestUtil.clickText(main.currentFragment.requireView(), entry);
        return TestUtil.follow(main, cls);
    }

    /**
     * WifiInfo link speed is in Mbps. A fresh WifiInfo is installed each time, so a later call
     * changes what the screen reads next, as the Wi-Fi test does halfway through.
     */
    private static void setLinkSpeed(int mbps) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setLinkSpeed(mbps);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets animation frames run (a frame's sync barrier holds back other tasks) until cond holds. */
    private static void until(BooleanSupplier cond) {
        // Allows at most 1000 steps of 16 ms, about 16 s of simulated time. If `cond` never holds,
        // the assertion below fails instead of the loop spinning forever.
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            TestUtil.idle(16);
        }
        assertTrue(cond.getAsBoolean());
    }

    /** Back, exit in the continue dialog, then close the ad: the screen closes without a result. */
    private static void leaveThroughAd(Activity activity) {
        activity.onBackPressed();
        Dialog dialog = TestUtil.latestDialog();
        TestUtil.click(dialog.findViewById(R.id.btn_exit));
        // The continue dialog is replaced by the ad placeholder. The screen must still be open
        // while the ad is in front.
        until(() -> TestUtil.latestDialog() != dialog);
        assertFalse(activity.isFinishing());
        // "关闭" is the close button of the AdPopup placeholder. Dismissing it reports onAdDismiss,
        // and only after that does the screen finish.
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
        until(activity::isFinishing);
        // No activity was started, so leaving early never reaches the result page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wifiSpeedMeasuresThroughStagesToResult() {
        setLinkSpeed(100);
        WifiSpeedActivity wifi = open("Wi-Fi加速", WifiSpeedActivity.class);
        // 100 Mbps becomes 12500, which is 100 × 1000 / 8. The "12.2" below fits 12500 / 1024 ≈
        // 12.21.
        assertEquals(12500f, wifi.baseSpeed, 0f);
        // Stage 1 is awaited before reading the texts because the stages only advance as frames
        // are let through.
        until(() -> wifi.stage == 1);
        // The first stage shows the speed read at the start.
        assertEquals("12.2", text(wifi, R.id.speed_text));
        assertEquals("MB/s", text(wifi, R.id.speed_unit_text));
        assertEquals(wifi.labels[1], text(wifi, R.id.stage_text));
        // The speed is raised mid-run so the later stages read 150 Mbps. The result is then +50,
        // since (150 − 100) / 100 is 50%, and 150 × 1000 / 8 / 1024 ≈ 18.31 fits "18.3".
        setLinkSpeed(150);
        until(() -> wifi.stage == 4);
        assertEquals("+50", text(wifi, R.id.percent_text));
        assertEquals(wifi.labels[4], text(wifi, R.id.stage_text));
        // Nothing is posted until the screen closes, so `finished` must still be empty at the last
        // stage.
        assertTrue(finished.isEmpty());
        until(wifi::isFinishing);
        // The Wi-Fi screen posts exactly one event, carrying 5; the cool-down test expects 6.
        assertEquals(List.of(5), finished);
        FinishActivity result = TestUtil.follow(wifi, FinishActivity.class);
        assertEquals("当前网速 18.3 MB/s，提升 50%", text(result, R.id.title));
        assertEquals("Wi-Fi测速完成", text(result, R.id.subtitle));
    }

    @Test
    public void wifiSpeedLeftEarlyClosesThroughAd() {
        setLinkSpeed(100);
        leaveThroughAd(open("Wi-Fi加速", WifiSpeedActivity.class));
    }

    @Test
    public void coolDownShowsStatesAndEndsOnResultPage() {
        CoolDownActivity cool = open("手机降温", CoolDownActivity.class);
        String[] states = {cool.getString(R.string.cool_down_state_check),
                cool.getString(R.string.cool_down_state_cooling), cool.getString(R.string.cool_down_state_finishing)};
        List<String> seen = new ArrayList<>();
        // Steps one frame at a time so every state label is observed while the progress bar
        // climbs.
        while (cool.binding.progressBar.getProgress() < 100) {
            int progress = cool.binding.progressBar.getProgress();
            // Progress up to 30 shows the check state, 31 to 60 the cooling state, and above 60
            // the finishing state. For example, 45 maps to index 1.
            assertEquals(states[progress <= 30 ? 0 : progress <= 60 ? 1 : 2], text(cool, R.id.state_text));
            if (!seen.contains(text(cool, R.id.state_text))) {
                seen.add(text(cool, R.id.state_text));
            }
            TestUtil.idle(16);
        }
        // All three states must appear, in this order, with none skipped.
        assertEquals(List.of(states), seen);
        assertEquals("降温完成", text(cool, R.id.state_text));
        assertEquals("100", text(cool, R.id.progress_text));
        until(cool::isFinishing);
        assertEquals(List.of(6), finished);
        // Finishing the cool-down writes its usage mark under the key built from
        // "module_cool_down".
        assertTrue(PreferenceStore.getInstance().preferences.contains(ModuleTrackHelper.usedKey("module_cool_down")));
        TestUtil.follow(cool, FinishActivity.class);
    }

    @Test
    public void coolDownLeftEarlyClosesThroughAd() {
        leaveThroughAd(open("手机降温", CoolDownActivity.class));
    }

    @Test
    public void continueStaysAndExitWithAdOffClosesAtOnce() {
        CoolDownActivity cool = open("手机降温", CoolDownActivity.class);
        cool.onBackPressed();
        // `tv_unlock` is the continue choice: the dialog closes and the screen stays open.
        TestUtil.click(TestUtil.latestDialog().findViewById(R.id.tv_unlock));
        assertFalse(cool.isFinishing());
        // The switch lives in a static set shared by all tests, so `finally` turns it back on even
        // if an assertion fails.
        AdHelper.setAdEnabled("cool_temperature_finish_standalone", false);
        try {
            cool.onBackPressed();
            Dialog dialog = TestUtil.latestDialog();
            TestUtil.click(dialog.findViewById(R.id.btn_exit));
            // With the placement off, exit finishes the screen at once, with no ad step in
            // between.
            assertTrue(cool.isFinishing());
            // The exit dialog is still the latest one, which shows that no ad dialog was opened
            // after it.
            assertSame("no ad shown", dialog, TestUtil.latestDialog());
        } finally {
            AdHelper.setAdEnabled("cool_temperature_finish_standalone", true);
        }
    }
}
