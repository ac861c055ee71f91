/*
 * Started with an int id and an optional argument bundle. createFragment maps the id to a new
 * fragment, which is placed in a FrameLayout built in code, and an unknown id finishes the
 * activity at once. A back press goes first to a BaseFragment's own onBackPressed and reaches the
 * default handling only when that method returns false.
 */
package com.jalritec.cleanapps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalritec.cleanapps.R;

import app.base.BaseFragment;

/** Hosts one fragment, chosen by the id it is started with, and forwards back to it. */
public class FragmentContainerActivity extends AppCompatActivity {
    public static final String EXTRA_ID = "fragment_id";
    public static final String EXTRA_ARGS = "fragment_args";

    public static void start(Activity activity, int id, Bundle args) {
        activity.startActivity(new Intent(activity, FragmentContainerActivity.class)
                .putExtra(EXTRA_ID, id).putExtra(EXTRA_ARGS, args));
    }

    /**
     * The ids are fixed numbers that callers of start must match. Any other id, including the -1
     * read when the extra is missing, returns null.
     */
    static Fragment createFragment(int id) {
        switch (id) {
            case 1: return new app.ui.wechatclean.GarbageCleanFragment();
            case 4: return new app.module.power.saving.PowerSavingFragment();
            case 20: return new app.filemanager.video.FileVideoListFragment();
            case 8: return new app.ui.fragment.SpeedUpFragment();
            case 140: return new app.ui.dialog.accelerate.AccelerateDialogFragment();
            case 141: return new app.ui.dialog.accelerate.InstallAppDialogFragment();
            case 6: return new app.ui.wechatclean.WechatCleanFragment();
            case 10: return new app.ui.wechatclean.ContactCleanFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs this id so that replace() can target it and onBackPressed can find
        // the fragment again with findFragmentById.
        container.setId(R.id.fragment_container);
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself; creating it again
        // would replace the restored instance with a fresh one.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent().getIntExtra(EXTRA_ID, -1));
            if (fragment == null) {
                finish();
                return;
            }
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment that is not a BaseFragment, or none at all, falls through to the default back
        // handling.
        if (fragment instanceof BaseFragment && ((BaseFragment<?>) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
