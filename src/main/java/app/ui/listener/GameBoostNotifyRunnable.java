/*
 * Refreshes the whole app list in the game boost add screen for a progress task, reaching the
 * adapter through the task's activity.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.GameBoostAddActivity;

public final class GameBoostNotifyRunnable implements Runnable {
    public final GameBoostAddActivity.AddProgressTask task;

    @Override
    public final void run() {
        task.getActivity().adapter.notifyDataSetChanged();
    }

    public GameBoostNotifyRunnable(GameBoostAddActivity.AddProgressTask task) {
        this.task = task;
    }
}
