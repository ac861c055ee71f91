/*
 * Supplies the game boost screen with LiveData built from GameBoostManager. One value is the
 * installed apps among the saved package names. The other is the remaining time, set once from the
 * stored boost time and then driven by a CountDownTimer that the screen starts. The view model
 * owns the timer and cancels it when cleared.
 */
package app.module.gameboost;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/** The game screen's saved games that are installed, and the time left of the boost. */
public class GameBoostViewModel extends AndroidViewModel {
    public final MutableLiveData<List<ApplicationInfo>> apps = new MutableLiveData<>();
    public final MutableLiveData<Long> remainingTime = new MutableLiveData<>();
    private CountDownTimer timer;

    public GameBoostViewModel(@NonNull Application application) {
        super(application);
        // Sets the value before any countdown so observers see the time left at once. Because it
        // uses setValue, the view model must be created on the main thread.
        remainingTime.setValue(GameBoostManager.getInstance(application).getRemainingTime());
        loadApps();
    }

    public void loadApps() {
        PackageManager pm = getApplication().getPackageManager();
        List<ApplicationInfo> list = new ArrayList<>();
        // getGames returns a copy, so this loop is not affected by changes to the manager's list.
        for (String game : GameBoostManager.getInstance(getApplication()).getGames()) {
            // A package that is no longer installed throws NameNotFoundException and is skipped,
            // so the list can be shorter than the saved games.
            try {
                list.add(pm.getApplicationInfo(game, 0));
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled: not shown
            }
        }
        // Call on the main thread, since setValue throws on other threads.
        apps.setValue(list);
    }

    /** Counts the time left down each second to 0. */
    public void startCountdown(long millis) {
        // Stops an earlier timer so two timers never write remainingTime at the same time.
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 1000 ms. CountDownTimer posts its callbacks on the looper of the thread that
        // creates it, and here that must be the main thread because the callbacks call setValue.
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long left) {
                // left is the milliseconds until the end, for example 90000, then about 89000, and
                // so on.
                remainingTime.setValue(left);
            }

            @Override
            public void onFinish() {
                // The last tick can stay above 0, so the finish sets 0 itself.
                remainingTime.setValue(0L);
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        // Without this the timer would keep firing and writing LiveData after the view model is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
