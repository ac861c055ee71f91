/*
 * Starts a game boost from a button click. Every click is tracked and logged, but the listener
 * acts only in state 0. With no saved games it shows an empty dialog; otherwise it switches to the
 * loading view and hands a 2-second main-thread timer to GameBoostSubscriber.
 */
package app.ui.listener;

import android.os.HandlerThread;
import android.view.View;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import app.module.common.track.EventLogger;
import app.module.gameboost.GameBoostManager;
import clicktrack.ClickTracker;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import rx.util.RxHelper;

import java.util.concurrent.TimeUnit;

public final class GameBoostClickListener implements View.OnClickListener {
    public final GameBoostActivity activity;

    public GameBoostClickListener(GameBoostActivity gameBoostActivity) {
        this.activity = gameBoostActivity;
    }

    @Override
    public final void onClick(View view) {
        GameBoostActivity host = this.activity;
        ClickTracker.trackClick(view);
        // touching the field makes sure TrackHelper is initialised
        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_game_acceleration_add_click", null);
        // Once the state is 1, further taps only track and log; any state other than 0 skips the
        // boost.
        if (host.boostState == 0) {
            if (GameBoostManager.getInstance(host).getGames().size() == 0) {
                // The state stays 0 here, so the next tap checks the game list again.
                host.showEmptyDialog();
                return;
            }
            // State changes before the views switch, and only the loading view stays shown.
            host.boostState = 1;
            host.binding.mainLayout.setVisibility(View.GONE);
            host.binding.btnBoost.setVisibility(View.GONE);
            host.binding.addView.setVisibility(View.GONE);
            host.binding.listLayout.setVisibility(View.GONE);
            host.binding.loadingView.setVisibility(View.VISIBLE);
            host.startLoading();
            // The timer fires once after 2 seconds and is observed on the main thread, since the
            // subscriber receives the activity and its views.
            RxHelper.subscribeObserver(Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()), new GameBoostSubscriber(host));
        }
    }
}
