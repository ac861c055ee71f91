package app.ui.listener;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.UtilitiesActivity;
import com.jalritec.cleanapps.ui.activity.SettingsActivity;

/**
 * Keeps a reference to the main activity and acts on the bottom navigation's items.
 */
public final class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /** Utilities and Settings are screens of their own: the home item stays selected. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_home) {
            MainActivity.selectedTab = 0;
            activity.viewPager.setCurrentItem(0);
            return true;
        } else if (item.getItemId() == R.id.nav_utilities) {
            activity.startActivity(new Intent(activity, UtilitiesActivity.class));
        } else if (item.getItemId() == R.id.nav_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
        return false;
    }
}
