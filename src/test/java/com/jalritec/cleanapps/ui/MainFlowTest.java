/*
 * Drives the app's start-up under Robolectric and then acts on the main screen's permission
 * dialog, first-start guide and exit dialog. launch walks the launcher, splash and main activities
 * by following each started intent, advancing the clock past the splash delay on the way.
 * launchPastPermissions grants the runtime permissions before starting, so that confirming the
 * permission dialog leads straight to the guide. Preferences written during a test carry over to
 * later activities in that same test, which is how the show-once rules are checked.
 */
package com.jalritec.cleanapps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.activity.LaunchDelegateActivity;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    /**
     * The three runtime permissions that launchPastPermissions grants up front and that the
     * simulated permission result reports back.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    /** Launcher -> splash -> main screen, as a user starts the app. */
    public static MainActivity launch() {
        // setup() runs the lifecycle through resume, and by then the launcher must already be
        // finishing after handing off to the splash.
        LaunchDelegateActivity launcher = Robolectric.buildActivity(LaunchDelegateActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        SplashActivity splash = TestUtil.follow(launcher, SplashActivity.class);
        // Advancing by exactly the splash delay lets its posted hand-off run, after which the
        // splash must be finishing too.
        TestUtil.idle(SplashActivity.DELAY_MS);
        assertTrue(splash.isFinishing());
        return TestUtil.follow(splash, MainActivity.class);
    }

    private static MainActivity launchPastPermissions() {
        // With every permission already granted, confirming the dialog needs no runtime request
        // before the guide appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity main = launch();
        TestUtil.click(main.permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return main;
    }

    @Test
    public void launchReachesMainScreenWithGuideAfterPermissions() {
        MainActivity main = launch();
        TestUtil.printScreen(main);
        assertTrue(main.currentFragment instanceof HomeFragment);
        assertTrue(main.currentFragment.isResumed());
        // Confirming while permissions are still missing issues a runtime request with code 512,
        // and the guide stays absent until that result arrives.
        TestUtil.click(main.permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(512, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(main.guideBinding);
        // The first permission is reported denied and the other two granted, yet the guide still
        // attaches to the root layout, and while it shows the view pager cannot be swiped.
        main.onRequestPermissionsResult(512, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals(main.rootLayout, main.guideBinding.getRoot().getParent());
        assertFalse(main.viewPager.isScrollingEnabled());
    }

    @Test
    public void guideConfirmAndCloseRemoveItAndShowOnlyOnce() {
        MainActivity main = launchPastPermissions();
        TestUtil.click(main.guideBinding.getRoot().findViewById(R.id.confirm_button));
        assertNull(main.guideBinding.getRoot().getParent());
        assertTrue(main.viewPager.isScrollingEnabled());
        assertEquals("the guide action opens garbage clean", 1, shadowOf(main).getNextStartedActivity()
                .getIntExtra(FragmentContainerActivity.EXTRA_ID, -1));

        // A fresh MainActivity in the same test reads the flags saved by the first run, so it
        // creates neither the guide nor the permission dialog.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull("guide shows on first start only", again.guideBinding);
        assertNull("the permission question is asked once", again.permissionDialog);
    }

    @Test
    public void guideCloseRemovesItWithoutGuideAction() {
        MainActivity main = launchPastPermissions();
        TestUtil.click(main.guideBinding.getRoot().findViewById(R.id.close_button));
        assertNull(main.guideBinding.getRoot().getParent());
        assertTrue(main.viewPager.isScrollingEnabled());
        // Closing, unlike confirming, starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backShowsExitDialogAndClosingKeepsAppOpen() {
        MainActivity main = launchPastPermissions();
        main.onBackPressed();
        AlertDialog dialog = main.exitDialog;
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the dialog; a second back press builds it again, and
        // its positive button finishes the activity.
        TestUtil.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        TestUtil.click(main.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusingThePermissionQuestionClosesMainScreen() {
        MainActivity main = launch();
        TestUtil.click(main.permissionDialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }
}
