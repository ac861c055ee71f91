/*
 * Another tap handler on the home screen's guide overlay, with the same effect as the confirm
 * handler. It logs the guide click event and drops the overlay. When the home fragment is current,
 * it also finishes the guide there, launches the guided action and re-enables paging.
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

public final class MainGuideDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainGuideDismissListener(MainActivity mainActivity) {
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
        // The fragment is type-checked before any cast, so with a different fragment showing, the
        // overlay still goes away but paging and guide state are left untouched.
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).setGuideFinished(true);
            ((HomeFragment) mainActivity.currentFragment).startGuideAction();
            mainActivity.viewPager.setScrollingEnabled(true);
        }
    }
}
