/*
 * Marks the volume optimize module as used through the tracking helper, then finishes the volume
 * activity.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.VolumeOptimizeActivity;

import app.module.result.ModuleTrackHelper;

public class VolumeFinishRunnable implements Runnable {

    public final VolumeOptimizeActivity activity;

    public VolumeFinishRunnable(VolumeOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ModuleTrackHelper.markUsed(activity, "module_volume_optimize");
        activity.finish();
    }
}
