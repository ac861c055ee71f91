/*
 * Lists every installed app that has a launcher activity, once per package and never this app, and
 * marks those already in GameBoostManager's package list as added. Each row's add control gets a
 * GameBoostAddClickListener that holds the adapter, the item and the view holder. AddProgressTask
 * animates a row's progress bar on the main-thread handler in steps of 5 every 20 ms; when the bar
 * is full it clears adding and posts GameBoostNotifyRunnable. The handler and the adding flag are
 * shared between the activity and its tasks.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.databinding.GameBoostAddItemBinding;
import app.module.gameboost.GameBoostManager;
import app.ui.listener.GameBoostAddClickListener;
import app.ui.listener.GameBoostCloseListener;
import app.ui.listener.GameBoostNotifyRunnable;

/** The launchable installed apps; adding one saves it to the game list. */
public class GameBoostAddActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so the tasks posted here change views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by AddProgressTask when a bar is full; the code shown here never sets it true.
     */
    public boolean adding;
    public AppAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_boost_add);
        findViewById(R.id.close_button).setOnClickListener(new GameBoostCloseListener(this));
        adapter = new AppAdapter(this);
        // The saved packages are read once, at creation, so each row's starting added mark
        // reflects the list as it stood then.
        List<String> games = GameBoostManager.getInstance(this).packages;
        // Putting this app's own package in the set first keeps it out of the list. Set.add
        // returns false for a package already seen, so an app with two launcher activities yields
        // one row, not two.
        Set<String> listed = new HashSet<>();
        listed.add(getPackageName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Rows keep the order PackageManager returns; nothing sorts them.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcher, 0)) {
            ApplicationInfo app = info.activityInfo.applicationInfo;
            if (listed.add(app.packageName)) {
                adapter.items.add(new AppItem(app, games.contains(app.packageName)));
            }
        }
        RecyclerView list = findViewById(R.id.app_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public static class AppItem {
        public final ApplicationInfo info;
        /**
         * Mutable so a row can switch to added after the user adds it.
         */
        public boolean added;

        AppItem(ApplicationInfo info, boolean added) {
            this.info = info;
            this.added = added;
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final GameBoostAddItemBinding binding;

        AppViewHolder(GameBoostAddItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class AppAdapter extends RecyclerView.Adapter<AppViewHolder> {
        private final GameBoostAddActivity activity;
        public final List<AppItem> items = new ArrayList<>();

        AppAdapter(GameBoostAddActivity activity) {
            this.activity = activity;
        }

        public GameBoostAddActivity getActivity() {
            return activity;
        }

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.game_boost_add_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            AppItem item = items.get(position);
            PackageManager pm = activity.getPackageManager();
            holder.binding.iconView.setImageDrawable(item.info.loadIcon(pm));
            holder.binding.nameView.setText(item.info.loadLabel(pm));
            holder.binding.addView.setText(item.added ? R.string.game_boost_added : R.string.game_boost_add);
            // Every view is reset on bind because holders are recycled; a holder reused from a row
            // mid-add would otherwise keep its old progress and visibility.
            holder.binding.addView.setVisibility(View.VISIBLE);
            holder.binding.maskView.setVisibility(item.added ? View.VISIBLE : View.GONE);
            holder.binding.progressView.setVisibility(View.GONE);
            holder.binding.progressView.setProgress(0);
            // The listener gets this bind's holder and item, which lets the add control reach the
            // row's progress bar and mask.
            holder.binding.addView.setOnClickListener(new GameBoostAddClickListener(this, item, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Fills the row's progress bar, 5 each 20 ms, then shows the row as added. */
    public class AddProgressTask implements Runnable {
        private final ProgressBar progressView;
        private final View addView;

        public AddProgressTask(ProgressBar progressView, AppItem item, View addView) {
            this.progressView = progressView;
            this.addView = addView;
        }

        /**
         * Lets code outside the task reach the enclosing activity, since this is an inner class.
         */
        public GameBoostAddActivity getActivity() {
            return GameBoostAddActivity.this;
        }

        @Override
        public void run() {
            // Starting from 0, the bar reaches 100 after 20 steps, about 400 ms plus scheduling
            // delay; the next run sees 100 and ends the cycle.
            if (progressView.getProgress() < 100) {
                // The add control is hidden again on every step while the bar fills.
                addView.setVisibility(View.INVISIBLE);
                progressView.setProgress(progressView.getProgress() + 5);
                handler.postDelayed(this, 20L);
                return;
            }
            adding = false;
            // The notify runnable is posted to run after this task returns, not called in place.
            handler.post(new GameBoostNotifyRunnable(this));
        }
    }
}
