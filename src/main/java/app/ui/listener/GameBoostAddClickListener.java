/*
 * Adds a tapped app to the game boost list. It blocks repeat taps and shows progress on the item
 * row. It then logs analytics events with the app's label and package and stores the package in
 * the shared game boost manager. Finally it schedules the activity's progress animation task.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.jalritec.cleanapps.ui.activity.GameBoostAddActivity;

import app.module.gameboost.GameBoostManager;
import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;
import app.databinding.GameBoostAddItemBinding;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameBoostAddClickListener implements View.OnClickListener {
    public final GameBoostAddActivity.AppAdapter adapterHolder;
    public final GameBoostAddActivity.AppItem appInfo;
    public final GameBoostAddActivity.AppViewHolder holder;

    public GameBoostAddClickListener(GameBoostAddActivity.AppAdapter adapterHolder, GameBoostAddActivity.AppItem appInfo, GameBoostAddActivity.AppViewHolder holder) {
        this.adapterHolder = adapterHolder;
        this.appInfo = appInfo;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GameBoostAddActivity activity = adapterHolder.getActivity();
        ClickTracker.trackClick(view);
        // Both flags must be false: the activity-wide adding flag blocks a second add while one is
        // animating, and the item's added flag blocks re-adding the same app.
        if (!activity.adding && !appInfo.added) {
            EventLogger.logEvent("event_game_acceleration_add_click", null);
            activity.adding = true;
            appInfo.added = true;
            holder.binding.progressView.setVisibility(View.VISIBLE);
            holder.binding.maskView.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            CharSequence appName = appInfo.info.loadLabel(activity.getPackageManager());
            // Each putOpt has its own try block, so a failure on the label still lets the package
            // name be recorded.
            try {
                object.putOpt("appName", appName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String packageName = appInfo.info.packageName;
            try {
                object.putOpt("pkgName", packageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventLogger.logEvent("event_game_acceleration_app_page_click", object);
            GameBoostManager manager = GameBoostManager.getInstance(activity);
            String gamePackage = appInfo.info.packageName;
            // The check and the add run under the manager's lock, so code that also locks on it
            // cannot interleave; an empty package name, or one already listed, is skipped without
            // saving.
            synchronized (manager) {
                if (!TextUtils.isEmpty(gamePackage) && !manager.packages.contains(gamePackage)) {
                    manager.packages.add(gamePackage);
                    manager.save();
                }
            }
            GameBoostAddItemBinding binding = holder.binding;
            // The progress task is posted with a 20 ms delay on the activity handler, which the
            // close listener clears when the screen is dismissed.
            activity.handler.postDelayed(activity.new AddProgressTask(binding.progressView, appInfo, binding.addView), 20L);
        }
    }
}
