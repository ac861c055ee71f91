/*
 * Pushes each new game list it receives into the game boost activity's adapter and redraws the
 * whole list.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import java.util.List;

public final class GameBoostListObserver implements Observer {
    public final GameBoostActivity activity;

    public GameBoostListObserver(GameBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        GameBoostActivity.AppAdapter adapter = activity.adapter;
        // The received list reference replaces the adapter's data outright, so a full refresh
        // follows instead of item-level notifications.
        adapter.games = list;
        adapter.notifyDataSetChanged();
    }
}
