/*
 * Shared state of the accelerate dialog. The listeners in this package write into one ProgressInfo
 * and post it through progressInfo. They schedule their delayed steps on the main-thread handler.
 */
package app.cleaner.main.module.accelerate;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the accelerate dialog: the progress texts and the animation that plays. */
public class AccelerateViewModel extends ViewModel {
    public final MutableLiveData<ProgressInfo> progressInfo = new MutableLiveData<>();
    public final MutableLiveData<Integer> animationRes = new MutableLiveData<>();
    /** Runs the dialog's delayed steps; cleared when the dialog goes. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static class ProgressInfo {
        public String title;
        public String message;
    }
}
