/*
 * Power saving screen that does its work as soon as its views are set up. The background call asks
 * the system to stop other apps' background processes, and the count it returns becomes the result
 * page's number and text. The hosting activity is finished whether this succeeds or fails, and the
 * subscription is disposed with the view.
 */
package app.module.power.saving;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.jalritec.cleanapps.R;

import app.base.BaseFragment;
import app.databinding.FragmentPowerSavingBinding;
import app.module.result.ModuleTrackHelper;
import common.log.AppLogger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.util.RxHelper;

/** Power saving (container id 4): stops the background processes of the installed apps, then shows the result page. */
public class PowerSavingFragment extends BaseFragment<FragmentPowerSavingBinding> {
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_power_saving;
    }

    @Override
    public void setupViews() {
        // Application context, so the background call holds no reference to the fragment or its
        // activity.
        Context context = requireContext().getApplicationContext();
        disposable = RxHelper.subscribe(Observable.fromCallable(() -> stopBackgroundApps(context)), count -> {
            // Writes the last-use time that PowerSaveHelper.canOptimize checks, so the next offer
            // waits for the interval.
            ModuleTrackHelper.markUsed(requireActivity(), "module_save_power");
            ModuleTrackHelper.showResult(requireActivity(), "module_save_power", count, null,
                    getString(R.string.power_saving_result, count), false);
            // Finished right after the result page opens, so back does not return here.
            requireActivity().finish();
        }, error -> {
            AppLogger.log("power saving failed: " + error);
            requireActivity().finish();
        });
    }

    /** Stops the background processes of every app that is not part of the system; returns how many apps. */
    public static int stopBackgroundApps(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int count = 0;
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            // Skips system apps and this app's own package.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                // Needs the KILL_BACKGROUND_PROCESSES permission. The count goes up once per
                // request, not per process actually stopped.
                manager.killBackgroundProcesses(app.packageName);
                count++;
            }
        }
        return count;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the callbacks from running after the view is gone, when requireActivity could
        // throw.
        disposable.dispose();
    }
}
