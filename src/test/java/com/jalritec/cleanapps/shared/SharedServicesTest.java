/*
 * Robolectric tests of services shared by many screens: the result page, the overlay-permission
 * flow on it, the interstitial and reward ad activities, and the continue/exit dialog. Each test
 * starts from a plain host Activity, calls the shared entry point, and builds the started activity
 * from the recorded intent. Ad placements are switched off through AdHelper inside try/finally, so
 * the static setting is restored for later tests. The reward test also clears its recorded reward
 * itself.
 */
package com.jalritec.cleanapps.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.activity.ApplyPermissionGuideActivity;
import com.jalritec.cleanapps.ui.activity.FinishActivity;
import com.jalritec.cleanapps.ui.activity.FullScreenAdActivity;
import com.jalritec.cleanapps.ui.activity.SplashActivity;
import com.jalritec.cleanapps.ui.activity.UPGDTInterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import adsupport.AdHelper;
import app.module.garbage.view.CleanViewUtils;
import app.module.result.ModuleTrackHelper;
import app.ui.wechatclean.ContinueDialogItem;

@RunWith(RobolectricTestRunner.class)
public class SharedServicesTest {

    /**
     * A bare Activity used only as the starter of the shared screens.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void showResultOpensResultPageWithTextsAndExitClosesIt() {
        Activity host = host();
        // The title and subtitle strings land in the result page's title and subtitle views.
        ModuleTrackHelper.showResult(host, "module_wifi_speed_up", -1, "提速 30%", "网络已优化", true);
        FinishActivity finish = TestUtil.follow(host, FinishActivity.class);
        assertEquals("提速 30%", ((TextView) finish.findViewById(R.id.title)).getText().toString());
        assertEquals("网络已优化", ((TextView) finish.findViewById(R.id.subtitle)).getText().toString());
        assertNull("no permission dialog outside speed-up and anti-virus", finish.floatDialog);
        TestUtil.click(finish.findViewById(R.id.close_button));
        assertTrue(finish.isFinishing());
        // Closing the result page opens the splash screen.
        TestUtil.follow(finish, SplashActivity.class);
    }

    @Test
    public void speedUpAsksForFloatingPermissionAndResetsFlagsOnReturn() {
        // With the overlay permission denied, the speed-up result shows floatDialog.
        ShadowSettings.setCanDrawOverlays(false);
        Activity host = host();
        ModuleTrackHelper.showResult(host, "module_speed_up");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<FinishActivity> controller = Robolectric.buildActivity(FinishActivity.class, intent).setup();
        FinishActivity finish = controller.get();
        // Positive sets requestingPermission and opens the overlay settings. 300 ms later it also
        // starts the guide, passing a layout extra.
        TestUtil.click(finish.floatDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(finish.requestingPermission);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(finish).getNextStartedActivity().getAction());
        TestUtil.idle(300);
        Intent guide = shadowOf(finish).getNextStartedActivity();
        assertEquals(ApplyPermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(0x7f0c006d, guide.getIntExtra("layout", 0));

        // back without the permission: the second dialog; its cancel clears both flags
        controller.pause().resume();
        assertTrue(finish.twiceDialogPending);
        TestUtil.click(finish.twiceDialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(finish.requestingPermission || finish.twiceDialogPending || finish.twiceDialog.isShowing());

        // back with the permission granted: flags reset, no second dialog
        TestUtil.click(finish.floatDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertFalse(finish.requestingPermission || finish.twiceDialogPending);
    }

    @Test
    public void interstitialRendersPageAdAndClosesOrFinishesWithoutAd() {
        // The page id is passed as adPage, and the rendered ad shows that id as text.
        Intent intent = new Intent().putExtra("adPage", "home_inter");
        UPGDTInterActivity inter = Robolectric.buildActivity(UPGDTInterActivity.class, intent).setup().get();
        assertFalse(inter.isFinishing());
        assertTrue(TestUtil.visibleTexts(inter.getWindow().getDecorView()).contains("home_inter"));
        TestUtil.click(inter.findViewById(R.id.close_button));
        assertTrue(inter.isFinishing());

        // With the page's ad disabled, the activity finishes during setup. The finally re-enables
        // the page so later tests still see it.
        AdHelper.setAdEnabled("home_inter", false);
        try {
            UPGDTInterActivity none = Robolectric.buildActivity(UPGDTInterActivity.class, intent).setup().get();
            assertTrue(none.isFinishing());
        } finally {
            AdHelper.setAdEnabled("home_inter", true);
        }
    }

    @Test
    public void rewardAdClosedAfterRewardReturnsOkAndIsRecorded() {
        Activity host = host();
        // start() launches the ad for a result with request code 101. The test builds the activity
        // from that recorded intent.
        FullScreenAdActivity.start(host, "game_boost_enable_reward", 101);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class, intent).setup().get();
        // idle(0) lets the ad popup show. Closing it after the reward returns RESULT_OK and
        // records the reward for this placement, which setRewarded then clears.
        TestUtil.idle(0);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        TestUtil.clickText(popup.getWindow().getDecorView(), "关闭");
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        assertTrue(FullScreenAdActivity.isRewarded("game_boost_enable_reward"));
        FullScreenAdActivity.setRewarded(host, "game_boost_enable_reward", false);
        assertFalse(FullScreenAdActivity.isRewarded("game_boost_enable_reward"));

        // A disabled placement finishes with RESULT_CANCELED and records no reward.
        AdHelper.setAdEnabled("red_packet_enable_reward", false);
        try {
            FullScreenAdActivity none = Robolectric.buildActivity(FullScreenAdActivity.class,
                    new Intent().putExtra("placement", "red_packet_enable_reward")).setup().get();
            TestUtil.idle(0);
            assertTrue(none.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
            assertFalse(FullScreenAdActivity.isRewarded("red_packet_enable_reward"));
        } finally {
            AdHelper.setAdEnabled("red_packet_enable_reward", true);
        }
    }

    @Test
    public void continueDialogReportsTrueForContinueAndFalseForExitAndCloses() {
        Activity host = host();
        List<Boolean> answers = new ArrayList<>();
        // tv_unlock is the continue control and reports true, while btn_exit reports false. Each
        // click also dismisses its dialog, and the answers arrive in click order.
        for (int id : new int[]{R.id.tv_unlock, R.id.btn_exit}) {
            Dialog dialog = CleanViewUtils.showDialog(host, new ContinueDialogItem("还没清理完", answers::add));
            assertTrue(TestUtil.visibleTexts(dialog.getWindow().getDecorView()).contains("还没清理完"));
            TestUtil.click(dialog.findViewById(id));
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(true, false), answers);
    }
}
