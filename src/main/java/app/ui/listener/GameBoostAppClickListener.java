/*
 * Handles a tap on an app in the game-boost list when the adapter has a listener, which is cast to
 * GameBoostActivity.AppClickHandler. If the app has a launch intent it is started and a toast with
 * its label and a random percentage is shown. Otherwise the package is removed from
 * GameBoostManager's saved list, the view model reloads its apps and an error toast is shown.
 */
package app.ui.listener;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.Toast;

import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

import app.module.base.util.CommonUtils;
import app.module.gameboost.GameBoostManager;
import app.module.gameboost.GameBoostViewModel;
import clicktrack.ClickTracker;

public class GameBoostAppClickListener implements View.OnClickListener {
    public final GameBoostActivity.AppAdapter adapterOwner;
    public final ApplicationInfo info;
    public final int position;

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        if (this.adapterOwner.listener != null) {
            ApplicationInfo applicationInfo = this.info;
            // Any listener that is not an AppClickHandler makes this cast throw
            // ClassCastException.
            GameBoostActivity.AppClickHandler handler = (GameBoostActivity.AppClickHandler) this.adapterOwner.listener;
            CharSequence loadLabel = applicationInfo.loadLabel(handler.activity.getPackageManager());
            // getLaunchIntentForPackage returns null when the package has no launch activity or is
            // not installed, which selects the removal branch.
            Intent launchIntentForPackage = handler.activity.getPackageManager().getLaunchIntentForPackage(applicationInfo.packageName);
            if (launchIntentForPackage != null) {
                handler.activity.startActivity(launchIntentForPackage);
                // Label and number are joined with no separator, so a label "Game" and a value 27
                // end the text with "Game27%".
                Toast.makeText(handler.activity, "已提升" + loadLabel + CommonUtils.randomInt(15, 38) + "%", Toast.LENGTH_SHORT).show();
                return;
            }
            GameBoostViewModel viewModel = handler.activity.viewModel;
            String packageName = applicationInfo.packageName;
            GameBoostManager manager = GameBoostManager.getInstance(viewModel.getApplication());
            // Removal and save happen under the manager's lock, so code synchronizing on the same
            // manager sees both change together.
            synchronized (manager) {
                manager.packages.remove(packageName);
                manager.save();
            }
            viewModel.loadApps();
            Toast.makeText(handler.activity, "无法启动该应用, 请确认该应用是否已卸载", Toast.LENGTH_SHORT).show();
        }
    }

    public GameBoostAppClickListener(GameBoostActivity.AppAdapter appAdapter, ApplicationInfo applicationInfo, int position) {
        this.adapterOwner = appAdapter;
        this.info = applicationInfo;
        this.position = position;
    }
}
