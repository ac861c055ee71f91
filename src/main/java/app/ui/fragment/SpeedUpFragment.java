/*
 * Runs PowerSavingFragment.stopBackgroundApps through RxHelper as soon as the views are set up.
 * When it finishes, the fragment records the module as used, shows the result page with the count
 * and closes its activity.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;

import com.jalritec.cleanapps.R;

import app.base.BaseFragment;
import app.module.power.saving.PowerSavingFragment;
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
        // The application context is captured so that the background work holds no reference to
        // the fragment's activity.
        Context context = requireContext().getApplicationContext();
        RxHelper.subscribe(Observable.fromCallable(() -> PowerSavingFragment.stopBackgroundApps(context)), this::onSpeedUpDone, Throwable::printStackTrace);
    }

    private void onSpeedUpDone(int count) {
        Activity activity = getActivity();
        // The work can finish after the fragment has detached; in that case the result is dropped.
        if (activity == null) {
            return;
        }
        ModuleTrackHelper.markUsed(activity, "module_speed_up");
        ModuleTrackHelper.showResult(activity, "module_speed_up", count, null, getString(R.string.speed_up_done, count), false);
        activity.finish();
    }
}
