package app.ui.listener;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.SettingsActivity;

/**
 * Keeps a reference to the main activity and acts on the bottom navigation's items.
 */
public final class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_home) {
            MainActivity.selectedTab = 0;
            activity.viewPager.setCurrentItem(0);
            return true;
        } else if (item.getItemId() == R.id.nav_settings) {
            // Settings is a screen of its own; the home item stays selected.
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
        return false;
    }
}
