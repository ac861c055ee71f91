/*
 * Shared click handler that holds no state and whose only effect is recording the click with the
 * click tracker, so the one static instance can serve any view.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.MainActivity;

import clicktrack.ClickTracker;

public final class MainEmptyClickListener implements View.OnClickListener {
    public static final MainEmptyClickListener instance = new MainEmptyClickListener();

    @Override
    public final void onClick(View view) {
        int selectedTab = MainActivity.selectedTab;
        ClickTracker.trackClick(view);
    }
}
