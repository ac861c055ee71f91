/*
 * Reacts to a clean state change by hiding the list fragment, showing the activity's scan fragment
 * again, and replaying the scan animation.
 */
package app.clean.video;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.cleanapps.ui.activity.VideoCleanActivity;

/**
 * When the selected files are deleted, the scan screen comes back and plays its animation once
 * more; VideoCleanEndListener ends the clean when it stops.
 */
public class CleanStateObserver implements Observer<Boolean> {
    public final VideoCleanListFragment fragment;

    public CleanStateObserver(VideoCleanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean cleaned) {
        VideoCleanFragment scan = ((VideoCleanActivity) fragment.requireActivity()).scanFragment;
        fragment.getParentFragmentManager().beginTransaction().hide(fragment).show(scan).commit();
        // Disabled so the finished scan cannot be cleaned again while the closing animation plays.
        scan.binding.cleanButton.setEnabled(false);
        LottieAnimationView animation = scan.binding.scanAnimation;
        // The listener is attached before playAnimation, so it is in place when the animation
        // ends.
        animation.addAnimatorListener(new VideoCleanEndListener(scan, 0));
        animation.playAnimation();
    }
}
