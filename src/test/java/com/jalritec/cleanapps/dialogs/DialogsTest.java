/*
 * Robolectric tests of the app's dialog screens: the upgrade prompt, the accelerate result dialog
 * and the install-app dialog, each started through the intents the app itself uses. Each test
 * clicks buttons through TestUtil and then checks what the screen finishes, starts or enqueues: a
 * market intent, a DownloadManager request and its install intent, or a launch intent for an
 * installed package. The accelerate tests also step the animation clock frame by frame to watch
 * the countdown reach its end text.
 */
package com.jalritec.cleanapps.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.activity.UpgradeDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.ui.dialog.accelerate.AccelerateDialogFragment;
import app.ui.dialog.accelerate.InstallAppDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** Starts the upgrade screen as an update check would. */
    private static UpgradeDialogActivity upgrade(String url) {
        // Version code 7 becomes part of the download file name, which the download test checks as
        // upgrade_7.apk.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeDialogActivity.class)
                .putExtra(UpgradeDialogActivity.EXTRA_URL, url).putExtra(UpgradeDialogActivity.EXTRA_VERSION_CODE, 7);
        return Robolectric.buildActivity(UpgradeDialogActivity.class, intent).setup().get();
    }

    private static View button(int which) {
        // The button comes from the latest dialog, so the screen must have shown its dialog during
        // setup.
        return ((AlertDialog) TestUtil.latestDialog()).getButton(which);
    }

    private static FragmentContainerActivity host(int id, Bundle args) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records the intent, and follow then builds the container from it, so the id
        // and args reach the fragment as they do in the app. Id 140 hosts AccelerateDialogFragment
        // and 141 InstallAppDialogFragment, as the tests' casts require.
        FragmentContainerActivity.start(from, id, args);
        return TestUtil.follow(from, FragmentContainerActivity.class);
    }

    private static <T extends Fragment> T fragment(FragmentContainerActivity host) {
        // Unchecked cast where the caller's assignment picks T, so a wrong id fails with
        // ClassCastException at the call site.
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Bundle accelerateArgs(int module, String adPage) {
        Bundle args = new Bundle();
        // The keys are the strings the fragment reads. A null ad page, as in the optimize test,
        // shows no ad.
        args.putInt("module", module);
        args.putString("extra_ad_page_name", adPage);
        return args;
    }

    @Test
    public void upgradeCancelClosesAndMarketUrlOpensMarket() {
        String url = "market://details?id=com.jalritec.cleanapps";
        UpgradeDialogActivity activity = upgrade(url);
        // Cancel finishes the activity and dismisses its dialog without starting anything.
        TestUtil.click(button(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        assertFalse(TestUtil.latestDialog().isShowing());

        activity = upgrade(url);
        TestUtil.click(button(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        // The market link goes to the system as ACTION_VIEW with the same URL instead of being
        // downloaded.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(url, market.getDataString());
    }

    @Test
    public void upgradeHttpUrlEnqueuesDownloadThatInstallsWhenComplete() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        upgrade("https://example.com/app.apk");
        TestUtil.click(button(DialogInterface.BUTTON_POSITIVE));
        // An http(s) URL goes to the system DownloadManager instead, and the shadow keeps the
        // enqueued requests.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(Uri.parse("https://example.com/app.apk"), shadowOf(request).getUri());
        // The file name carries the intent's version code, so each version downloads to its own
        // file.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("upgrade_7.apk"));

        // The completion broadcast carries download id 0, which the screen must match to its
        // request. Idling then runs the receiver.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        TestUtil.idle(0);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The receiver answers with an install intent typed as an Android package.
        assertEquals("application/vnd.android.package-archive", install.getType());

        // A package of that version already downloaded is installed without a new download.
        Files.copy(Paths.get("target/resources.ap_"), Paths.get(shadowOf(request).getDestination().getPath()));
        // After a real package file from the build output is copied to the destination, the next
        // upgrade finds that version already present.
        upgrade("https://example.com/app.apk");
        TestUtil.click(button(DialogInterface.BUTTON_POSITIVE));
        // The count is still 1, so no second download was enqueued.
        assertEquals(1, downloads.getRequestCount());
        install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static int percent(TextView view) {
        // Strips every non-digit, e.g. "内存使用 73%" gives 73. A text holding two numbers would merge
        // them into one.
        return Integer.parseInt(view.getText().toString().replaceAll("\\D", ""));
    }

    /** Advances the clock frame by frame, so a paused choreographer draws each frame. */
    private static void frames(int millis) {
        // Steps in 16 ms ticks, about one frame at 60 Hz. frames(1000) makes 63 ticks, i = 0 to
        // 992, so 1008 ms pass.
        for (int i = 0; i < millis; i += 16) {
            TestUtil.idle(16);
        }
    }

    @Test
    public void accelerateOptimizeCountsDownToEndTextAndActionCloses() {
        ShadowChoreographer.setPaused(true); // frames run only as the clock is advanced
        // Module 1 is the optimize variant, here with no ad page.
        FragmentContainerActivity host = host(140, accelerateArgs(1, null));
        AccelerateDialogFragment dialog = fragment(host);
        assertEquals("自动优化", dialog.binding.tvTitle.getText().toString());
        assertTrue(dialog.binding.tvInfoTitle.getText().toString().startsWith("内存使用"));
        assertEquals("正在优化...", dialog.binding.tvInfoMessage.getText().toString());
        int start = percent(dialog.binding.tvInfoTitle);
        frames(1000);
        // After about one second the shown memory percentage must have dropped.
        assertTrue(percent(dialog.binding.tvInfoTitle) < start);
        frames(4000);
        // Another four seconds takes the countdown to its end text.
        assertTrue(dialog.binding.tvInfoMessage.getText().toString().startsWith("优化完成，已释放内存"));
        // The animation's composition loads off the main thread, so the test waits for it before
        // the ad and button checks.
        TestUtil.waitFor(() -> dialog.binding.animView.getComposition() != null);
        assertFalse("no ad page, no ad", dialog.binding.adLayout.getRoot().isShown());
        TestUtil.click(dialog.binding.btnAction);
        assertTrue(host.isFinishing());
    }

    @Test
    public void accelerateUninstallShowsResidueAndAdContainerClosesOnItsControl() {
        // Module 2 is the uninstall-residue variant. With an ad page name, the ad layout shows and
        // holds one ad view.
        AccelerateDialogFragment dialog = fragment(host(140, accelerateArgs(2, "accelerate_dialog")));
        assertEquals("自动清理", dialog.binding.tvTitle.getText().toString());
        assertEquals("检测到应用已卸载", dialog.binding.tvInfoTitle.getText().toString());
        assertTrue(dialog.binding.tvInfoMessage.getText().toString().startsWith("清理残留中 "));
        assertTrue(dialog.binding.adLayout.getRoot().isShown());
        assertEquals(1, dialog.binding.adLayout.adContainer.getChildCount());
        // 4600 ms of looper time let the cleaning run to its result text, a whole number of MB.
        TestUtil.idle(4600);
        assertTrue(dialog.binding.tvInfoMessage.getText().toString().matches("已清理残留垃圾\\d+MB"));
        // The ad's close control hides only the ad layout, not the dialog.
        TestUtil.click(dialog.binding.adLayout.btnClose);
        assertFalse(dialog.binding.adLayout.getRoot().isShown());
    }

    @Test
    public void installAppShowsIconAndItsControlsCloseOrOpenTheApp() {
        Bundle args = new Bundle();
        // The test app's own package is installed, so a real icon and a launch intent exist.
        args.putString("PackageName", RuntimeEnvironment.getApplication().getPackageName());
        FragmentContainerActivity host = host(141, args);
        InstallAppDialogFragment dialog = fragment(host);
        assertNotNull(dialog.binding.ivIcon.getDrawable());
        // Close finishes the host without launching anything.
        TestUtil.click(dialog.binding.btnClose);
        assertTrue(host.isFinishing());

        host = host(141, args);
        // Action finishes the host and starts the package's launcher activity.
        TestUtil.click(((InstallAppDialogFragment) fragment(host)).binding.btnAction);
        assertTrue(host.isFinishing());
        Intent launch = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launch.getAction());

        // An empty package name makes the host finish at once, during setup.
        args.putString("PackageName", "");
        assertTrue(host(141, args).isFinishing());
    }
}
