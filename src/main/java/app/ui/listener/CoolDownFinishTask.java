/*
 * Ends the cool-down flow if the activity is still alive: it posts a finish event on the RxBus,
 * reports the module as finished and closes the activity.
 */
package app.ui.listener;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.ui.activity.CoolDownActivity;

import app.module.result.ModuleTrackHelper;

public class CoolDownFinishTask implements Runnable {
    public final CoolDownActivity activity;

    @Override
    public void run() {
        // A run that comes after the activity is finishing or destroyed does nothing at all.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            RxBus.getDefault().post(6, "clean_finish_event");
            ModuleTrackHelper.onModuleFinished(this.activity, "module_cool_down");
            this.activity.finish();
        }
    }

    public CoolDownFinishTask(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }
}
