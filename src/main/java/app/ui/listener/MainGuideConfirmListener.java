/*
 * Confirm handler for the home screen's guide overlay. It logs a guide click and removes the
 * overlay. When the current fragment is the home fragment, it also marks the guide finished,
 * starts the guided action and turns paging back on.
 */
package app.ui.listener;

import android.os.HandlerThread;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.MainActivity;

import app.module.common.track.EventLogger;
import app.ui.fragment.HomeFragment;
import clicktrack.ClickTracker;

public final class MainGuideConfirmListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainGuideConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ClickTracker.trackClick(view);
        HandlerThread trackThread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_guide_click", null);
        mainActivity.rootLayout.removeView(mainActivity.guideBinding.getRoot());
        Fragment fragment = mainActivity.currentFragment;
        // If another fragment is current, only the overlay is removed: the guide is not marked
        // finished and paging stays as it was.
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).setGuideFinished(true);
            ((HomeFragment) mainActivity.currentFragment).startGuideAction();
            mainActivity.viewPager.setScrollingEnabled(true);
        }
    }
}
