/*
 * Runs when the clean animation ends. It re-enables the clean button and parks the scan animation.
 * Only for type 0 with a live activity does it mark the modules as used, finish the activity, fire
 * the clean events, and post a finish event on RxBus whose value depends on the fragment's
 * cleanType.
 */
package app.clean.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.blankj.rxbus.RxBus;

import app.module.result.ModuleTrackHelper;
import app.module.video.VideoCleanEvents;
import app.cleaner.main.util.Utils;

public class VideoCleanEndListener extends AnimatorListenerAdapter {
    public final VideoCleanFragment fragment;
    public final int type;

    public VideoCleanEndListener(
            VideoCleanFragment fragment,
            int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The button and frame reset come before the type check, so they also run when the
        // activity is already gone or the type is not 0.
        // touching the field makes sure VideoCleanFragment is initialised
        int none = VideoCleanFragment.NONE;

        fragment.binding.cleanButton.setEnabled(true);
        fragment.binding.scanAnimation.pauseAnimation();
        // Pausing and then setting frame 1 leaves the scan animation still on that frame.
        fragment.binding.scanAnimation.setFrame(1);

        if (type == 0 && Utils.isActivityAlive(fragment.getActivity())) {
            ModuleTrackHelper.markUsed(fragment.getActivity(), "module_video_clean");
            // Any cleanType other than 1, such as 2 or 0, takes the second track name and the
            // second event pair below.
            String track = fragment.cleanType == 1 ? "module_kuaishou_clean" : "module_douyin_clean";
            ModuleTrackHelper.markUsed(fragment.getActivity(), track);
            fragment.getActivity().finish();

            VideoCleanEvents.onCleanFinished(fragment.cleanType);
            if (fragment.cleanType == 1) {
                VideoCleanEvents.onKuaishouCleaned();
                // Posts the value 24 for type 1 and 23 otherwise, under one shared tag, so
                // subscribers tell the types apart by the value.
                RxBus.getDefault().post(24, "clean_finish_event");
            } else {
                VideoCleanEvents.onDouyinCleaned();
                RxBus.getDefault().post(23, "clean_finish_event");
            }
        }
    }
}
