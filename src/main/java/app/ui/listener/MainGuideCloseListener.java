/*
 * Close handler for the home screen's guide overlay. It logs a close event, removes the overlay
 * from the root layout, marks the guide finished on the home fragment and turns paging back on.
 */
package app.ui.listener;

import android.os.HandlerThread;
import android.view.View;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.MainActivity;

import app.module.common.track.EventLogger;
import app.ui.fragment.HomeFragment;
import clicktrack.ClickTracker;

public final class MainGuideCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainGuideCloseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ClickTracker.trackClick(view);
        HandlerThread trackThread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_guide_close", null);
        // The overlay is removed before the fragment is touched, and the current fragment must be
        // a HomeFragment because the cast that follows is unchecked.
        mainActivity.rootLayout.removeView(mainActivity.guideBinding.getRoot());
        ((HomeFragment) mainActivity.currentFragment).setGuideFinished(true);
        mainActivity.viewPager.setScrollingEnabled(true);
    }
}
