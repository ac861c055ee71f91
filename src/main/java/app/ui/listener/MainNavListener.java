package app.ui.listener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalritec.cleanapps.ui.activity.MainActivity;

/**
 * Keeps a reference to the main activity and declares no other members.
 */
public final class MainNavListener implements BottomNavigationView.b {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
