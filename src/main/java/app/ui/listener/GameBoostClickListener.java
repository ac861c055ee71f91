package app.ui.listener;

import android.os.HandlerThread;
import android.view.View;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import app.databinding.GameBoostBinding;
import app.module.event.EventLogger;
import app.module.game.GameBoostManager;
import instrument.click.ClickTracker;
import rx.android.MainSchedulers;
import rx.core.RxSource;
import rx.util.RxHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Logs the add click, then starts the boost only from state 0.
 */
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
        // Once state is 1, further clicks are only logged, so the boost cannot start twice.
        if (host.state == 0) {
            // With no games the empty dialog shows and state stays 0.
            if (((ArrayList) GameBoostManager.getInstance(host).getGames()).size() == 0) {
                host.showEmptyDialog();
                return;
            }
            // State changes before the views switch. 8 is View.GONE and 0 is View.VISIBLE, so only
            // the loading view stays shown.
            host.state = 1;
            ((GameBoostBinding) host.binding).mainLayout.setVisibility(8);
            ((GameBoostBinding) host.binding).startButton.setVisibility(8);
            ((GameBoostBinding) host.binding).addView.setVisibility(8);
            ((GameBoostBinding) host.binding).listLayout.setVisibility(8);
            ((GameBoostBinding) host.binding).loadingView.setVisibility(0);
            host.startLoading();
            // GameBoostSubscriber runs on the main thread 2 seconds later.
            RxHelper.subscribeObserver(RxSource.timer(2L, TimeUnit.SECONDS).observeOn(MainSchedulers.main()), new GameBoostSubscriber(host));
        }
    }
}
