/*
 * Switches the game boost screen into its boosting state when the observed stream emits; the
 * emitted value itself is ignored. It stores the current time as "boost_time" in the "game_boost"
 * preferences, reads the remaining time back through GameBoostManager, and feeds it to both the
 * view model's LiveData and its countdown before clearing the reward flag for the slot.
 */
package app.ui.listener;

import android.content.Context;

import com.jalritec.cleanapps.ui.activity.FullScreenAdActivity;
import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import app.module.gameboost.GameBoostManager;
import app.module.gameboost.GameBoostViewModel;
import io.reactivex.rxjava3.functions.Consumer;

public final class GameBoostSubscriber implements Consumer {
    public final GameBoostActivity activity;

    @Override public final void accept(Object value) {
        activity.showBoostingState();
        GameBoostViewModel viewModel = activity.viewModel;
        // apply() updates the in-memory preferences at once and writes to disk later, so a read of
        // "boost_time" on the next line already sees this value.
        GameBoostManager.getInstance(viewModel.getApplication()).context.getSharedPreferences("game_boost", Context.MODE_PRIVATE).edit().putLong("boost_time", System.currentTimeMillis()).apply();
        long remaining = GameBoostManager.getInstance(viewModel.getApplication()).getRemainingTime();
        viewModel.remainingTime.setValue(remaining);
        viewModel.startCountdown(remaining);
        // The rewarded flag for this slot is reset only as the last step, after the boosting state
        // and the countdown are set up.
        FullScreenAdActivity.setRewarded(activity, "game_boost_enable_reward", false);
    }

    public GameBoostSubscriber(GameBoostActivity activity) {
        this.activity = activity;
    }
}
