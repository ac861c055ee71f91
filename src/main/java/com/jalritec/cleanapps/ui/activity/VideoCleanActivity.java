/*
 * Hosts the short-video clean in a FrameLayout container built in code. onCreate adds the scan
 * fragment with the intent's "type" extra as its argument. showList adds the list fragment once
 * and only hides the scan fragment. Back goes first to whichever fragment is showing, and the
 * activity handles it only when that fragment declines.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

import app.base.BaseFragment;
import app.clean.video.VideoCleanFragment;
import app.clean.video.VideoCleanListFragment;

/**
 * Short-video clean: the scan screen (extra "type": 1 Kuaishou, else Douyin), then its result
 * list over it. The scan screen stays, hidden, for the clean's animation.
 */
public class VideoCleanActivity extends AppCompatActivity {
    /**
     * Added in onCreate and never removed, only hidden, so it stays non-null.
     */
    public VideoCleanFragment scanFragment;
    /**
     * Null until showList first runs; onBackPressed reaches it only once the scan fragment is
     * hidden.
     */
    public VideoCleanListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // Fragment transactions need this id on the container to find it.
        container.setId(R.id.fragment_container);
        setContentView(container);
        Bundle args = new Bundle();
        // The extra is copied as-is; a missing extra gives 0, which counts as Douyin.
        args.putInt("type", getIntent().getIntExtra("type", 0));
        scanFragment = new VideoCleanFragment();
        scanFragment.setArguments(args);
        // commitNow adds the fragment at once, so isHidden and later transactions see it
        // immediately.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, scanFragment).commitNow();
    }

    public void showList() {
        // The null check makes further calls do nothing, so the list is added only once.
        if (listFragment == null) {
            listFragment = new VideoCleanListFragment();
            // Hiding keeps the scan fragment and its state alive under the list instead of
            // destroying it.
            getSupportFragmentManager().beginTransaction().hide(scanFragment)
                    .add(R.id.fragment_container, listFragment).commitNow();
        }
    }

    /** Back on the list leaves the screen. */
    public void handleBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // A hidden scan fragment means showList has run, so the list fragment is the one showing
        // and is non-null.
        BaseFragment<?> shown = scanFragment.isHidden() ? listFragment : scanFragment;
        // A fragment returning true has consumed the back press; false falls through to the
        // activity's default handling.
        if (!shown.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
