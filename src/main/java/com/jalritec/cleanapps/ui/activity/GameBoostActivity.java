/*
 * Lists the saved games through GameBoostViewModel's apps LiveData and drives the boost screen
 * from its remainingTime LiveData, each through its own observer. setupViews wires the back,
 * boost, idle and add controls. It then shows the first-boost dialog when the game_boost
 * preferences have never stored boost_time. Adding games goes through GameBoostAddActivity for a
 * result, after which the list is reloaded. A RESULT_OK answer to the reward request runs the
 * boost by clicking the boost control. showBoostingState switches the layout to its boosting look
 * and starts the spinning animation once.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

import java.util.ArrayList;
import java.util.List;

import app.anim.AnimatorUtils;
import app.base.BaseActivity;
import app.databinding.ActivityGameBoostBinding;
import app.module.gameboost.GameBoostViewModel;
import app.ui.listener.GameBoostAppClickListener;
import app.ui.listener.DialogDismissClickListener;
import app.ui.listener.GameBoostBackClickListener;
import app.ui.listener.GameBoostClickListener;
import app.ui.listener.GameBoostStartClickListener;
import app.ui.listener.GameBoostDialogClickListener;
import app.ui.listener.GameBoostListObserver;
import app.ui.listener.GameBoostTimerObserver;
import app.ui.listener.GameDialogCloseListener;

/**
 * The saved games and the boost: state 0 is idle, 1 is loading or boosting. A boost lasts while
 * the countdown of GameBoostViewModel.remainingTime runs.
 */
public class GameBoostActivity extends BaseActivity<ActivityGameBoostBinding> {
    public static int INIT_FLAG;
    private static final int REQUEST_ADD = 100;
    /**
     * Public while REQUEST_ADD is private; only a RESULT_OK answer to this request starts the
     * boost.
     */
    public static final int REQUEST_REWARD = 101;
    public int boostState;
    public AppAdapter adapter;
    public GameBoostViewModel viewModel;
    public Animation boostAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_boost;
    }

    @Override
    public void setupViews() {
        adapter = new AppAdapter();
        // The click handler is set before the adapter is attached to the list, so every bound row
        // can reach this activity.
        adapter.listener = new AppClickHandler(this);
        binding.gameList.setLayoutManager(new LinearLayoutManager(this));
        binding.gameList.setAdapter(adapter);
        binding.backButton.setOnClickListener(new GameBoostBackClickListener(this));
        binding.btnBoost.setOnClickListener(new GameBoostClickListener(this));
        binding.ivIdle.setOnClickListener(new GameBoostStartClickListener(this));
        binding.addView.setOnClickListener(v -> startActivityForResult(new Intent(this, GameBoostAddActivity.class), REQUEST_ADD));
        // a factory of this application: the shared default one keeps the first it was given
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(GameBoostViewModel.class);
        // Both observers use this activity as lifecycle owner, so they get updates only while it
        // is started and are removed when it is destroyed.
        viewModel.apps.observe(this, new GameBoostListObserver(this));
        viewModel.remainingTime.observe(this, new GameBoostTimerObserver(this));
        // contains() counts any stored boost_time, whatever its value, so the dialog appears only
        // while the key has never been written.
        if (!getSharedPreferences("game_boost", MODE_PRIVATE).contains("boost_time")) {
            showFirstBoostDialog();
        }
    }

    /** Offers the first boost, through the reward ad when its placement is on. */
    private void showFirstBoostDialog() {
        // The buttons get null listeners at build time and their real listeners after show().
        // Those listeners replace the built-in handling, so a tap does not dismiss the dialog by
        // itself; each listener is given the dialog instead.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.game_boost_first_message)
                .setPositiveButton(R.string.game_boost_start, null).setNegativeButton(R.string.game_boost_close, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new GameBoostDialogClickListener(this, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new GameDialogCloseListener(dialog));
    }

    public void showEmptyDialog() {
        // The same pattern applies: the OK button's own listener is given the dialog, because
        // tapping it no longer dismisses the dialog on its own.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.game_boost_empty).setPositiveButton(R.string.game_boost_ok, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogDismissClickListener(dialog));
    }

    /** The loading bar fills during the two seconds before the boost. */
    public void startLoading() {
        // The bar fills from 0 to 100 over 2000 ms. The value is cast to int, so the animator must
        // produce Integer values; nothing here starts the boost when the animation ends.
        AnimatorUtils.createIntAnimator(0, 100, a -> binding.loadingProgress.setProgress((int) a.getAnimatedValue()))
                .setDuration(2000L).start();
    }

    /** Boosts the way the boost control does. */
    public void startBoost() {
        // performClick calls the boost control's listener even after showBoostingState has set the
        // control to GONE.
        binding.btnBoost.performClick();
    }

    public void showBoostingState() {
        binding.loadingView.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.listLayout.setVisibility(View.VISIBLE);
        binding.addView.setVisibility(View.VISIBLE);
        binding.btnBoost.setVisibility(View.GONE);
        binding.ivIdle.setVisibility(View.GONE);
        binding.ivBoosting.setVisibility(View.VISIBLE);
        binding.tvBoostingTip.setVisibility(View.VISIBLE);
        binding.layoutCountdown.setVisibility(View.VISIBLE);
        binding.tvBoostTitle.setText(R.string.game_boost_boosting);
        binding.tvBoostDesc.setText(R.string.game_boost_boosting_desc);
        // The null check starts the rotation only on the first call; later calls change visibility
        // and text but leave the running animation alone. It turns about its own centre once every
        // 1500 ms at a constant speed and repeats without end.
        if (boostAnimation == null) {
            boostAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            boostAnimation.setDuration(1500L);
            boostAnimation.setRepeatCount(Animation.INFINITE);
            boostAnimation.setInterpolator(new LinearInterpolator());
            binding.boostAnimView.startAnimation(boostAnimation);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded whatever the result code, so a plain close of the add screen still
        // picks up games added there.
        if (requestCode == REQUEST_ADD) {
            viewModel.loadApps();
        } else if (requestCode == REQUEST_REWARD && resultCode == RESULT_OK) {
            startBoost();
        }
    }

    /**
     * Gives game rows a way back to this activity; the interface it implements declares no
     * methods.
     */
    public static class AppClickHandler implements AppAdapter.OnAppClickListener {
        public final GameBoostActivity activity;

        AppClickHandler(GameBoostActivity activity) {
            this.activity = activity;
        }
    }

    /** The saved games; a tap launches one. */
    public static class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** Whatever a game row's click reaches its screen through. */
        public interface OnAppClickListener {
        }

        /**
         * Public and filled from outside the adapter; getItemCount and onBindViewHolder read it
         * directly, so a change to it shows only after the adapter is notified.
         */
        public List<ApplicationInfo> games = new ArrayList<>();
        public OnAppClickListener listener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With a null parent the row's root layout params are dropped, and RecyclerView gives
            // the row default ones; the cast in onBindViewHolder relies on this layout's root
            // being a TextView.
            return new RecyclerView.ViewHolder(View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ApplicationInfo info = games.get(position);
            ((TextView) holder.itemView).setText(info.loadLabel(holder.itemView.getContext().getPackageManager()));
            // A new listener is made on each bind, carrying this row's ApplicationInfo and the
            // position it was bound at.
            holder.itemView.setOnClickListener(new GameBoostAppClickListener(this, info, position));
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }
}
