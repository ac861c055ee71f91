package app.ui.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.jalritec.cleanapps.R;

import app.base.BaseFragment;
import app.databinding.FragmentSpeedUpBinding;
import app.module.result.ModuleTrackHelper;
import io.reactivex.rxjava3.core.Observable;
import rx.util.RxHelper;

/** "强力加速": ends the background processes of the installed apps, then shows the result page. */
public class SpeedUpFragment extends BaseFragment<FragmentSpeedUpBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_speed_up;
    }

    @Override
    public void setupViews() {
        Context context = requireContext().getApplicationContext();
        RxHelper.subscribe(Observable.fromCallable(() -> killBackgroundApps(context)), this::onSpeedUpDone, Throwable::printStackTrace);
    }

    /** Asks the system to end each user app's background processes; returns how many apps. */
    private static int killBackgroundApps(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int count = 0;
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                manager.killBackgroundProcesses(app.packageName);
                count++;
            }
        }
        return count;
    }

    private void onSpeedUpDone(int count) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ModuleTrackHelper.markUsed(activity, "module_speed_up");
        ModuleTrackHelper.showResult(activity, "module_speed_up", count, null, getString(R.string.speed_up_done, count), false);
        activity.finish();
    }
}
