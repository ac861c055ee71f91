/*
 * Robolectric tests of the notification-clean and speaker-clean entries of the home screen.
 * Notification access is simulated by writing the secure setting that lists enabled listeners. A
 * NotificationCleanService instance is set up with active notifications to be cleared. Permission
 * prompts, the settings hand-off and the guide are driven by pause/resume on an activity
 * controller, which stands for returning to the page. Speaker-clean tests fake media durations so
 * that vibration and playback end after a known idle.
 */
package com.jalritec.cleanapps.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.service.NotificationCleanService;
import com.jalritec.cleanapps.ui.MainFlowTest;
import com.jalritec.cleanapps.ui.activity.AccessNotificationSettingActivity;
import com.jalritec.cleanapps.ui.activity.AshRemovalActivity;
import com.jalritec.cleanapps.ui.activity.CleanNotifyPermission2NotifyActivity;
import com.jalritec.cleanapps.ui.activity.CleanNotifyPermissionNotifyActivity;
import com.jalritec.cleanapps.ui.activity.FinishActivity;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.NotificationAccessGuideActivity;
import com.jalritec.cleanapps.ui.activity.NotificationCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.utils.SystemStateUtils;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Launches home and clicks the entry by its text. Callers then follow whichever activity the
     * click started.
     */
    private static MainActivity openEntry(String text) {
        MainActivity main = MainFlowTest.launch();
        TestUtil.clickText(main.currentFragment.requireView(), text);
        return main;
    }

    /**
     * Notification access checks read this secure setting, so writing it grants or removes access
     * for the whole app.
     */
    private static void setListeners(String value) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", value);
    }

    private static String title(FinishActivity finish) {
        return ((TextView) finish.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void notificationCleanWithAccessClearsListenerNotificationsAndEndsOnResult() {
        // Grants access to NotificationCleanService. It then connects a service instance holding
        // two active notifications for the page to clear.
        setListeners(new ComponentName(RuntimeEnvironment.getApplication(), NotificationCleanService.class).flattenToString());
        NotificationCleanService service = Robolectric.setupService(NotificationCleanService.class);
        service.onListenerConnected();
        shadowOf(service).addActiveNotification("com.example.chat", 1, new Notification());
        shadowOf(service).addActiveNotification("com.example.shop", 2, new Notification());

        NotificationCleanActivity clean = TestUtil.follow(openEntry("通知栏清理"), NotificationCleanActivity.class);
        // The clearing has already happened when the clean page starts, before any idle.
        assertEquals(0, service.getActiveNotifications().length);
        // idle(0) lets the ad dialog appear. Closing it finishes the page and opens a result whose
        // title carries the cleared count, 2.
        TestUtil.idle(0);
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
        assertTrue(clean.isFinishing());
        assertEquals("已清理2条通知", title(TestUtil.follow(clean, FinishActivity.class)));
    }

    @Test
    public void withoutAccessPromptsTwiceOpensSettingsThenGuideAndThenGivesUp() {
        setListeners(""); // NotificationManagerCompat keeps the last list it read while the setting is unset
        // The page is built from the started intent with a controller, so pause().resume() can
        // stand for coming back from other screens.
        Intent intent = shadowOf(openEntry("通知栏清理")).getNextStartedActivity();
        ActivityController<NotificationCleanActivity> controller =
                Robolectric.buildActivity(NotificationCleanActivity.class, intent).setup();
        NotificationCleanActivity clean = controller.get();
        // The first prompt's close button only dismisses it and changes nothing else.
        CleanNotifyPermissionNotifyActivity prompt = TestUtil.follow(clean, CleanNotifyPermissionNotifyActivity.class);
        TestUtil.click(prompt.findViewById(R.id.close_button));
        assertTrue(prompt.isFinishing());

        // back without access: the second prompt, whose open control leads to the settings
        controller.pause().resume();
        CleanNotifyPermission2NotifyActivity again = TestUtil.follow(clean, CleanNotifyPermission2NotifyActivity.class);
        TestUtil.click(again.findViewById(R.id.open_button));
        assertTrue(again.isFinishing());
        AccessNotificationSettingActivity access = TestUtil.follow(again, AccessNotificationSettingActivity.class);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(access).getNextStartedActivity().getAction());
        // After GUIDE_DELAY_MS, the settings launcher finishes itself and opens the guide over the
        // system settings.
        TestUtil.idle(AccessNotificationSettingActivity.GUIDE_DELAY_MS);
        assertTrue(access.isFinishing());
        NotificationAccessGuideActivity guide = TestUtil.follow(access, NotificationAccessGuideActivity.class);
        TestUtil.click(guide.findViewById(R.id.close_button));
        assertTrue(guide.isFinishing());

        // still without access after two prompts: the page closes
        controller.pause().resume();
        assertTrue(clean.isFinishing());
    }

    @Test
    public void speakerThenEarpieceRecordStatesAndCloseOnlyAfterBoth() {
        // Every media source reports a 500 ms duration and no prepare delay. So playback, and with
        // it the vibration, ends after idle(500).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        AshRemovalActivity ash = TestUtil.follow(openEntry("扬声器清理"), AshRemovalActivity.class);
        // -1 is the recorded state before any clean has run.
        assertEquals(-1, SystemStateUtils.getLastAshCleanState());
        // Cleans the speaker twice, then the earpiece. The speaker records state 0 both times and
        // the earpiece records 2. The page finishes only on the third round, once both have been
        // cleaned.
        String[] results = {"扬声器已清理干净", "扬声器已清理干净", "听筒已清理干净"};
        int[] states = {0, 0, 2};
        int[] buttons = {R.id.speaker_button, R.id.speaker_button, R.id.earpiece_button};
        for (int i = 0; i < 3; i++) {
            TestUtil.click(ash.findViewById(buttons[i]));
            // The vibrator runs for as long as the clip plays and stops once it ends.
            assertTrue(shadowOf(ash.vibrator).isVibrating());
            TestUtil.idle(500);
            assertFalse(shadowOf(ash.vibrator).isVibrating());
            assertEquals(states[i], SystemStateUtils.getLastAshCleanState());
            assertEquals(results[i], title(TestUtil.follow(ash, FinishActivity.class)));
            assertEquals(i == 2, ash.isFinishing());
        }
    }

    @Test
    public void leavingSpeakerCleanShowsTheAdThenCloses() {
        AshRemovalActivity ash = TestUtil.follow(openEntry("扬声器清理"), AshRemovalActivity.class);
        // Back shows an ad after idle(0). The page stays open until the ad dialog is closed.
        ash.onBackPressed();
        TestUtil.idle(0);
        assertFalse(ash.isFinishing());
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
        assertTrue(ash.isFinishing());
    }
}
