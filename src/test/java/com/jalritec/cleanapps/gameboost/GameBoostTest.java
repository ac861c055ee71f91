/*
 * Robolectric tests of game boost. Packages are installed in the shadow package manager and may be
 * saved through GameBoostManager. The tests then walk from the utilities screen to the game list
 * and the add screen, launch a game, run a timed boost and go through the first-run reward flow.
 * Results that Robolectric does not route between activities are handed back with receiveResult.
 * boostState is read directly: 0 is idle, and 1 covers loading and the countdown, as the
 * assertions show.
 */
package com.jalritec.cleanapps.gameboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.activity.FullScreenAdActivity;
import com.jalritec.cleanapps.ui.activity.GameBoostActivity;
import com.jalritec.cleanapps.ui.activity.GameBoostAddActivity;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.module.gameboost.GameBoostManager;

/**
 * A fixed screen size, so list rows are laid out and their view holders exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GameBoostTest {
    private static final String GAME = "com.example.game";

    /** Installs an app labelled "Game" (a launchable one also gets a launcher activity), saved as a game when `saved`. */
    private static void install(String pkg, boolean launchable, boolean saved) {
        // Launchable packages are labelled Game and the others Tool. Only launchable ones get a
        // MAIN/LAUNCHER activity.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = launchable ? "Game" : "Tool";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        if (launchable) {
            // A main activity with a launcher filter is what lets the package be listed and
            // started as a game.
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        if (saved) {
            GameBoostManager manager = GameBoostManager.getInstance(RuntimeEnvironment.getApplication());
            // Adds the package to the manager's list directly and persists it, as if the user had
            // added it earlier.
            manager.packages.add(pkg);
            manager.save();
        }
    }

    private static GameBoostActivity open() {
        return Robolectric.buildActivity(GameBoostActivity.class).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // Idles 50 ms so the list binds and lays out its rows before the position lookup.
        TestUtil.idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void utilitiesOpensEmptyGameListAndBoostShowsEmptyDialog() throws Exception {
        UtilitiesActivity utilities = Robolectric.buildActivity(UtilitiesActivity.class).setup().get();
        TestUtil.click(utilities.binding.gameBoostEntry);
        // After the click, the badge on the entry is gone.
        assertEquals(View.GONE, utilities.binding.gameBoostBadge.getVisibility());
        GameBoostActivity game = TestUtil.follow(utilities, GameBoostActivity.class);
        assertEquals(0, game.adapter.getItemCount());
        TestUtil.click(game.binding.btnBoost);
        AlertDialog empty = (AlertDialog) TestUtil.latestDialog();
        assertTrue(TestUtil.visibleTexts(empty.getWindow().getDecorView()).toString().contains("还没有添加游戏"));
        // With no games, the empty dialog appears and the state stays 0.
        assertEquals(0, game.boostState);
        TestUtil.click(empty.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(empty.isShowing());
    }

    @Test
    public void addScreenListsLaunchableAppsAndAddedGameShowsInList() {
        install(GAME, true, false);
        install("com.example.tool", false, false);
        GameBoostActivity game = open();
        TestUtil.click(game.binding.addView);
        GameBoostAddActivity add = TestUtil.follow(game, GameBoostAddActivity.class);
        // Only the launchable package is offered, and the Tool package is left out.
        assertEquals(1, add.adapter.getItemCount());
        RecyclerView list = add.findViewById(R.id.app_list);
        TestUtil.click(row(list, 0).findViewById(R.id.add_view));
        // adding is true while the add step runs and false again after one second.
        assertTrue(add.adding);
        TestUtil.idle(1000);
        assertFalse(add.adding);
        // The row's button text changes to 已添加, and the manager's first game is the package.
        assertEquals("已添加", ((TextView) row(list, 0).findViewById(R.id.add_view)).getText().toString());
        assertEquals(GAME, GameBoostManager.getInstance(add).getGames().get(0));

        TestUtil.click(add.findViewById(R.id.close_button));
        assertTrue(add.isFinishing());
        // The add screen's result is delivered by hand, after which the game list shows the new
        // game by its label.
        shadowOf(game).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        assertEquals("Game", ((TextView) row(game.binding.gameList, 0)).getText().toString());
    }

    @Test
    public void savedGameLaunchesAndUnlaunchableOneIsRemoved() {
        install(GAME, true, true);
        install("com.example.tool", false, true);
        GameBoostActivity game = open();
        // Both saved packages are listed even though one cannot be launched.
        assertEquals(2, game.adapter.getItemCount());
        TestUtil.click(row(game.binding.gameList, 0));
        // Clicking a launchable game starts an intent aimed at its package and shows a boost toast
        // with a percentage.
        assertEquals(GAME, shadowOf(game).getNextStartedActivity().getPackage());
        assertTrue(ShadowToast.getTextOfLatestToast().matches("已提升Game\\d+%"));

        TestUtil.click(row(game.binding.gameList, 1));
        // The unlaunchable one shows the can't-launch toast and is removed from both the list and
        // the saved packages.
        assertEquals("无法启动该应用, 请确认该应用是否已卸载", ShadowToast.getTextOfLatestToast());
        assertEquals(1, game.adapter.getItemCount());
        assertFalse(GameBoostManager.getInstance(game).packages.contains("com.example.tool"));
    }

    @Test
    public void boostLoadsThenCountsDownToIdleAndReopenedScreenShowsRunningBoost() {
        install(GAME, true, true);
        GameBoostActivity game = open();
        TestUtil.click(game.binding.btnBoost);
        // The boost button moves to state 1 and shows the loading view in place of the main
        // layout.
        assertEquals(1, game.boostState);
        assertEquals(View.VISIBLE, game.binding.loadingView.getVisibility());
        assertEquals(View.GONE, game.binding.mainLayout.getVisibility());
        TestUtil.waitFor(() -> game.binding.layoutCountdown.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, game.binding.loadingView.getVisibility());
        // Loading ends in a countdown that starts just under 30 minutes, so the first text reads
        // 0小时29分.
        assertTrue(game.binding.tvCountdown.getText().toString().startsWith("0小时29分"));

        // A fresh screen also reads state 1, so the running boost is kept outside the first
        // activity.
        GameBoostActivity reopened = open();
        assertEquals(1, reopened.boostState);
        assertEquals(View.VISIBLE, reopened.binding.ivBoosting.getVisibility());

        // Thirty minutes of looper time run the countdown out, back to state 0 with the boost
        // button and its 超级加速 title showing.
        TestUtil.idle(TimeUnit.MINUTES.toMillis(30));
        assertEquals(0, game.boostState);
        assertEquals(View.GONE, game.binding.layoutCountdown.getVisibility());
        assertEquals(View.VISIBLE, game.binding.btnBoost.getVisibility());
        assertEquals("超级加速", game.binding.tvBoostTitle.getText().toString());
    }

    @Test
    public void firstBoostDialogGoesThroughRewardAdThenBoosts() {
        install(GAME, true, true);
        GameBoostActivity game = open();
        // On first open with a saved game, the screen shows a prompt whose positive button leads
        // to a full-screen ad.
        AlertDialog dialog = (AlertDialog) TestUtil.latestDialog();
        TestUtil.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        FullScreenAdActivity ad = TestUtil.follow(game, FullScreenAdActivity.class);
        // Dismissing the ad's dialog by its 关闭 text sets RESULT_OK on the ad activity.
        TestUtil.clickText(TestUtil.latestDialog().getWindow().getDecorView(), "关闭");
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        // The boost waits for that result, so the state stays 0 until it is delivered.
        assertEquals(0, game.boostState);
        shadowOf(game).receiveResult(ad.getIntent(), Activity.RESULT_OK, null);
        assertEquals(1, game.boostState);
        TestUtil.waitFor(() -> game.binding.layoutCountdown.getVisibility() == View.VISIBLE);
        // After the boost, the reward for game_boost_enable_reward is no longer reported.
        assertFalse(FullScreenAdActivity.isRewarded("game_boost_enable_reward"));
    }
}
