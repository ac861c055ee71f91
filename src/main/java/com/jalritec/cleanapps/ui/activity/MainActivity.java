/*
 * Sets up a one-page pager holding a HomeFragment above the bottom navigation. When
 * main_permission_asked is already stored, onCreate goes straight to handleExit. Otherwise it
 * shows a non-cancelable dialog whose answer goes to MainPermissionResultCallback. handleExit
 * marks the flow done and, unless the guide was finished before or is already showing, lays the
 * guide overlay over the root layout and stops the pager from scrolling. Results for
 * REQUEST_PERMISSIONS are folded into one granted flag and passed to the listener held in
 * permissionHolder. Back never finishes directly; it shows ExitDetainDialog instead.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.widget.SwitchableViewPager;

import app.databinding.LayoutMainGuideBinding;
import app.module.common.prefs.PreferenceStore;
import app.module.exit.dialog.ExitDetainDialog;
import app.ui.fragment.HomeFragment;
import app.ui.listener.MainActivityListenerHolder;
import app.ui.listener.MainDialogCloseCallback;
import app.ui.listener.MainEmptyClickListener;
import app.ui.listener.MainExitCallback;
import app.ui.listener.MainGuideCloseListener;
import app.ui.listener.MainGuideConfirmListener;
import app.ui.listener.MainGuideDismissListener;
import app.ui.listener.MainNavListener;
import app.ui.listener.MainPermissionResultCallback;

/**
 * The main screen: the home page in a pager above the bottom navigation. On first start it asks
 * whether the app may request its permissions, then shows the guide overlay.
 */
public class MainActivity extends AppCompatActivity {
    public static final String KEY_PERMISSION_ASKED = "main_permission_asked";
    public static final String KEY_GUIDE_FINISHED = "guide_finished";
    public static final int REQUEST_PERMISSIONS = 512;
    public static int selectedTab;

    public ViewGroup rootLayout;
    /**
     * Non-null once the guide overlay has been added; handleExit checks it so a second call does
     * not add the overlay twice.
     */
    public ViewDataBinding guideBinding;
    public Fragment currentFragment;
    public SwitchableViewPager viewPager;
    public AlertDialog permissionDialog;
    public AlertDialog exitDialog;
    private MainActivityListenerHolder permissionHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rootLayout = findViewById(R.id.root_layout);
        viewPager = findViewById(R.id.view_pager);
        currentFragment = new HomeFragment();
        // getItem returns the same currentFragment for the only page; FragmentPagerAdapter asks
        // for it only when it has no fragment for that page yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return currentFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(new MainNavListener(this));
        // onRequestPermissionsResult passes its result to whatever listener this holder carries.
        permissionHolder = new MainActivityListenerHolder(this, new MainExitCallback(this));
        // A returning user whose answer was recorded before skips the dialog and goes straight to
        // the guide check.
        if (PreferenceStore.getInstance().preferences.getBoolean(KEY_PERMISSION_ASKED, false)) {
            handleExit();
        } else {
            MainPermissionResultCallback callback = new MainPermissionResultCallback(this);
            // Not cancelable, so only the two buttons close it: agree passes TRUE and refuse
            // passes FALSE.
            permissionDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.main_permission_message)
                    .setPositiveButton(R.string.main_permission_agree, (d, w) -> callback.onResult(Boolean.TRUE))
                    .setNegativeButton(R.string.main_permission_refuse, (d, w) -> callback.onResult(Boolean.FALSE))
                    .setCancelable(false)
                    .show();
        }
    }

    /** The permission flow is over: it is not asked again, and a first start shows the guide. */
    public void handleExit() {
        // Stored before the guide check, so the dialog stays skipped on every later start, even if
        // the guide is never finished.
        PreferenceStore.getInstance().putBoolean(KEY_PERMISSION_ASKED, true);
        if (guideBinding == null && !PreferenceStore.getInstance().preferences.getBoolean(KEY_GUIDE_FINISHED, false)) {
            LayoutMainGuideBinding guide = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_main_guide, rootLayout, false);
            guideBinding = guide;
            // Giving the overlay's root a click listener makes it clickable, so taps on its empty
            // area stop there and do not reach the views beneath.
            guide.getRoot().setOnClickListener(MainEmptyClickListener.instance);
            guide.closeButton.setOnClickListener(new MainGuideCloseListener(this));
            guide.confirmButton.setOnClickListener(new MainGuideConfirmListener(this));
            guide.guideTarget.setOnClickListener(new MainGuideDismissListener(this));
            rootLayout.addView(guide.getRoot());
            // The pager is told to stop scrolling while the overlay is up.
            viewPager.setScrollingEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // An empty result array, as from a cancelled request, counts as denied. For example,
            // [GRANTED, DENIED] gives false, and [GRANTED] alone gives true.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            permissionHolder.listener.onResult(granted);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called, so back does not finish the activity here;
        // the dialog is kept in exitDialog.
        exitDialog = ExitDetainDialog.show(this, ExitDetainDialog.TRASH_CLEAN, new MainDialogCloseCallback(this));
    }
}
