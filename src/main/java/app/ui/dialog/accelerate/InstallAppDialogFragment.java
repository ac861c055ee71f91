/*
 * Shows an install prompt for the app named by the "PackageName" argument. It logs a show event,
 * loads that package's icon through PackageManager, and wires the close and action buttons to
 * their listeners. If the name is empty while the activity is alive, it logs a close event and
 * finishes the activity without a transition animation.
 */
package app.ui.dialog.accelerate;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.track.TrackHelper;

import app.cleaner.main.databinding.DialogInstallAppBinding;
import app.module.common.track.EventLogger;
import app.base.BaseFragment;
import app.cleaner.main.util.Utils;

public class InstallAppDialogFragment extends BaseFragment<DialogInstallAppBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_install_app;
    }

    @Override
    public void setupViews() {
        HandlerThread trackThread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_install_app_dialog_show", null);
        String pkgName = "";
        // Without arguments nothing past the show event runs, so neither button gets a listener.
        if (getArguments() != null) {
            pkgName = getArguments().getString("PackageName", "");
            if (TextUtils.isEmpty(pkgName) && Utils.isActivityAlive(getActivity())) {
                EventLogger.logEvent("event_install_app_dialog_close", null);
                // finish() does not stop this method, so the icon lookup and button wiring below
                // still run on the finishing activity.
                getActivity().finish();
                // Zero for both animations suppresses the activity exit transition.
                getActivity().overridePendingTransition(0, 0);
            }
            PackageManager packageManager = getContext().getPackageManager();
            try {
                // A package that is not installed, or an empty name, raises NameNotFoundException.
                // The layout's default icon then stays, and the buttons are still wired
                // afterwards.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
                binding.ivIcon.setImageDrawable(applicationInfo.loadIcon(packageManager));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            binding.btnClose.setOnClickListener(new InstallCloseClickListener(this));
            binding.btnAction.setOnClickListener(new InstallActionClickListener(this));
        }
    }
}
