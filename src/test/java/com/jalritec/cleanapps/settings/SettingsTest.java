/*
 * Robolectric tests of the settings screen and the screens it opens: switches, permissions,
 * floating window, tips, charge protect modes and feedback. Each check reads what a screen stored
 * through PreferenceStore's SharedPreferences. Rows are clicked with a 600 ms idle in between to
 * get past the fast-click interval. Screens that start other screens are followed, or their
 * started intents are inspected for action, data and request code.
 */
package com.jalritec.cleanapps.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.MainFlowTest;
import com.jalritec.cleanapps.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.module.common.prefs.PreferenceStore;
import feedback.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The SharedPreferences behind PreferenceStore. Reading them shows what a screen stored.
     */
    private static SharedPreferences prefs() {
        return PreferenceStore.getInstance().preferences;
    }

    /** Main screen, then the bottom navigation's Settings item. */
    private static SettingsActivity settings() {
        MainActivity main = MainFlowTest.launch();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        return TestUtil.follow(main, SettingsActivity.class);
    }

    /** Clicks a row (past the fast-click interval) and follows the screen it opens. */
    private static <T extends Activity> T open(Activity from, int rowId, Class<T> cls) {
        TestUtil.idle(600);
        TestUtil.click(from.findViewById(rowId));
        return TestUtil.follow(from, cls);
    }

    /**
     * Reads the switch inside a settings row.
     */
    private static boolean checked(View row) {
        return ((Checkable) row.findViewById(R.id.switch_view)).isChecked();
    }

    /** Clicks the row that shows the title (the row, not its text, takes the click). */
    private static void clickRow(Activity a, String title) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        TestUtil.click((View) found.get(0).getParent());
    }

    /**
     * The mode list is the first child of the activity's content view.
     */
    private static RecyclerView modes(ChargeProtectActivity a) {
        return (RecyclerView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void settingsSwitchRowsFlipAndStore() {
        // the other rows are opened by the tests of their screens
        SettingsActivity s = settings();
        // Each switch row stores under its view id's resource entry name. Rows start off, so the
        // first click stores true and the second false. Using !on as the default makes a missing
        // key fail the check.
        for (int id : new int[]{R.id.permanent_notification, R.id.wifi_protect, R.id.launcher_hotspot}) {
            for (boolean on : new boolean[]{true, false}) {
                // Without this idle, a second click within the fast-click interval would be
                // dropped.
                TestUtil.idle(600);
                TestUtil.click(s.findViewById(id));
                assertEquals(on, checked(s.findViewById(id)));
                assertEquals(on, prefs().getBoolean(s.getResources().getResourceEntryName(id), !on));
            }
        }
    }

    @Test
    public void permissionsChargeSwitchTogglesOptionsAndDetailsOpensAppSettings() {
        PermissionsSettingActivity p = open(settings(), R.id.btn_permission, PermissionsSettingActivity.class);
        for (boolean on : new boolean[]{true, false}) {
            // The charge switch stores charge_protect_enable. It shows the options or makes them
            // INVISIBLE, which keeps their layout space.
            TestUtil.click(p.findViewById(R.id.charge_switch));
            assertEquals(on ? View.VISIBLE : View.INVISIBLE, p.findViewById(R.id.charge_options).getVisibility());
            assertEquals(on, prefs().getBoolean("charge_protect_enable", !on));
        }
        clickRow(p, p.getString(R.string.permission_detail));
        // The details row opens this package's app settings for a result, with request code 1.
        IntentForResult details = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
        assertEquals("package:com.jalritec.cleanapps", details.intent.getDataString());
        assertEquals(1, details.requestCode);
    }

    @Test
    public void floatWindowSwitchesStoreAskBeforeTurningOffAndGuideToPermission() {
        FloatWindowSettingsActivity f = open(settings(), R.id.btn_cleanapps_floating, FloatWindowSettingsActivity.class);
        View root = f.getWindow().getDecorView();
        // Rows here carry their title's string resource id as a tag, which is how they are found.
        TestUtil.click(root.findViewWithTag(R.string.float_window_enable));
        assertTrue(prefs().getBoolean("float_boost_enable", false));

        // A nonzero mode is preset so that the reset when charge protect is turned on can be seen.
        PreferenceStore.getInstance().putInt("charge_protect_mode", 2);
        int[][] cases = {{R.string.screen_locker, R.id.screen_locker_cancel, R.id.screen_locker_confirm},
                {R.string.charge_protect, R.id.charge_protect_cancel, R.id.charge_protect_confirm}};
        String[] keys = {"screen_locker_enable", "charge_protect_enable"};
        for (int i = 0; i < 2; i++) {
            View row = root.findViewWithTag(cases[i][0]);
            // The first click turns a row on with no dialog. Later clicks while it is on show a
            // dialog: cancel (button 1) keeps it on and confirm (button 2) turns it off.
            TestUtil.click(row);
            assertTrue(prefs().getBoolean(keys[i], false));
            for (int button = 1; button <= 2; button++) {
                TestUtil.click(row);
                Dialog dialog = TestUtil.latestDialog();
                TestUtil.click(dialog.findViewById(cases[i][button]));
                boolean on = button == 1;
                assertEquals(on, checked(row));
                assertEquals(on, prefs().getBoolean(keys[i], !on));
            }
        }
        // turning charge protect on here resets its mode
        assertEquals(0, prefs().getInt("charge_protect_mode", -1));

        View launcherOnly = root.findViewWithTag(R.string.float_launcher_only);
        // The launcher-only switch stays off and stores nothing. The screen instead asks for the
        // overlay permission with request code 0, and 300 ms later opens the guide.
        TestUtil.click(launcherOnly);
        assertFalse(checked(launcherOnly));
        assertFalse(prefs().contains("float_boost_launcher_only"));
        IntentForResult ask = shadowOf(f).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals(0, ask.requestCode);
        TestUtil.idle(300);
        TestUtil.follow(f, ApplyPermissionGuideActivity.class);
    }

    @Test
    public void tipsOpenChargeProtectSpeedUpAndRedPacketAfterReward() {
        // An installed third-party package gives speed-up one background package to stop. The
        // result subtitle is built with 1, and ActivityManager records the stopped package.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        XiaoguanTipsActivity tips = open(settings(), R.id.btn_cleanapps_remind, XiaoguanTipsActivity.class);
        clickRow(tips, "充电保护");
        TestUtil.follow(tips, ChargeProtectActivity.class);

        clickRow(tips, "强力加速");
        FragmentContainerActivity host = TestUtil.follow(tips, FragmentContainerActivity.class);
        // The speed-up host finishes on its own and then opens the result page.
        TestUtil.waitFor(host::isFinishing);
        FinishActivity result = TestUtil.follow(host, FinishActivity.class);
        assertEquals("module_speed_up", result.module);
        assertEquals(result.getString(R.string.speed_up_done, 1), result.getIntent().getStringExtra("subtitle"));
        assertEquals("com.example.game", shadowOf(host.getSystemService(ActivityManager.class)).getBackgroundPackage());

        // The first click plays the reward ad. Once that ad is closed, the second click opens the
        // red packet screen.
        clickRow(tips, "红包神器");
        TestUtil.follow(tips, FullScreenAdActivity.class);
        TestUtil.idle(0);
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
        clickRow(tips, "红包神器");
        TestUtil.follow(tips, RedPacketActivity.class);
    }

    @Test
    public void chargeProtectModeRowsMoveSelectionUnlessDisabled() {
        // With charge protect enabled, clicking mode row 2 stores 2 and moves the check from row 0
        // to row 2.
        PreferenceStore.getInstance().putBoolean("charge_protect_enable", true);
        RecyclerView modes = modes(Robolectric.buildActivity(ChargeProtectActivity.class).setup().get());
        TestUtil.click(modes.getChildAt(2));
        assertEquals(2, prefs().getInt("charge_protect_mode", -1));
        assertTrue(((Checkable) modes.getChildAt(2)).isChecked());
        assertFalse(((Checkable) modes.getChildAt(0)).isChecked());

        // With it disabled, clicking row 1 changes nothing, so the stored mode stays at 2. The
        // preferences persist between the two activities built in this test.
        PreferenceStore.getInstance().putBoolean("charge_protect_enable", false);
        RecyclerView off = modes(Robolectric.buildActivity(ChargeProtectActivity.class).setup().get());
        TestUtil.click(off.getChildAt(1));
        assertEquals(2, prefs().getInt("charge_protect_mode", 0));
    }

    @Test
    public void feedbackSubmitShowsProgressThenClosesWithToast() {
        FeedBackActivity fb = open(settings(), R.id.btn_suggestion, FeedBackActivity.class);
        ((EditText) fb.findViewById(R.id.feedback_content)).setText("清理太慢");
        // Submit shows the progress dialog and sends the text. When the send is done, the page
        // dismisses the dialog, toasts and finishes. The text then appears in
        // FeedbackServer.received.
        fb.findViewById(R.id.feedback_submit).performClick();
        Dialog progress = fb.progressDialog;
        assertTrue(progress.isShowing());
        TestUtil.waitFor(fb::isFinishing);
        assertFalse(progress.isShowing());
        assertEquals(fb.getString(R.string.feedback_done), ShadowToast.getTextOfLatestToast());
        assertTrue(FeedbackServer.received.contains("清理太慢"));
    }
}
