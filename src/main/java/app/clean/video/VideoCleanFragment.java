/*
 * Runs the scan screen for one of two video-clean types. setupViews reads the type from the
 * arguments, sets the title, animations and button look, and logs the page events. It then binds
 * to the activity-scoped VideoCleanViewModel and starts the scan as an observable that feeds
 * VideoScanConsumer, with results reaching ScanResultObserver. Back presses are consumed and open
 * an interrupt dialog, which onDestroy closes if it is still showing. finishActivity is the shared
 * exit that AdLoadCallback calls.
 */
package app.clean.video;

import android.app.Dialog;
import android.os.HandlerThread;

import androidx.lifecycle.ViewModelProvider;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.track.TrackHelper;

import app.databinding.VideoCleanBinding;
import app.module.common.track.EventLogger;
import app.module.garbage.view.CleanViewUtils;
import app.module.video.VideoCleanViewModel;
import app.module.video.VideoScanConsumer;
import app.module.video.VideoScanErrorHandler;
import app.module.video.VideoScanSource;
import app.base.BaseFragment;
import app.ui.wechatclean.ContinueDialogItem;
import rx.util.RxHelper;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public class VideoCleanFragment extends BaseFragment<VideoCleanBinding> {
    /**
     * Assigned in a static block, so it is not a compile-time constant, and reading it from
     * another class forces this class to initialise.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public VideoCleanViewModel viewModel;

    // 1 快手，2 抖音
    public int cleanType;

    public Dialog dialog;

    /**
     * Picks the event id by cleanType: 1 and 2 each get their own id, while 0 or any other value
     * keeps the generic id. The dialog is kept in a field so onDestroy can close it.
     */
    public final void showInterruptDialog() {
        String eventId = "clean_video_interrupt_standalone";
        if (cleanType == 1) {
            eventId = "clean_kuaishou_interrupt_standalone";
        } else if (cleanType == 2) {
            eventId = "clean_douyin_interrupt_standalone";
        }

        dialog = CleanViewUtils.showDialog(
                getActivity(),
                new ContinueDialogItem(
                        getResources().getString(R.string.clean_continue_message2),
                        new InterruptDialogAction(this, eventId)));
    }

    @Override
    public boolean onBackPressed() {
        showInterruptDialog();
        // Returning true consumes the back press, so the activity does not handle it itself.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_clean;
    }

    @Override
    public void setupViews() {
        // A missing key yields 0, which takes the else branch just like 2. getArguments() must not
        // be null here.
        cleanType = getArguments().getInt("type");
        // The else branch sets no header background, so the header keeps whatever the layout gives
        // it.
        if (cleanType == 1) {
            ((VideoCleanBinding) binding).titleText.setText("快手专清");
            ((VideoCleanBinding) binding).headerView.setBackgroundResource(2131232164);
            ((VideoCleanBinding) binding).scanAnimation.setAnimation(R.raw.video_clean_kuaishou);
            ((VideoCleanBinding) binding).cleanButton.setBackgroundResource(R.drawable.video_clean_kuaishou3);

            // touching the field makes sure TrackHelper is initialised
            HandlerThread thread = TrackHelper.handlerThread;
            EventLogger.logEvent("event_kuaishou_clean_page_show", null);
            EventLogger.logEvent("event_kuaishou_clean_scan", null);
        } else {
            ((VideoCleanBinding) binding).titleText.setText("抖音专清");

            ((VideoCleanBinding) binding).scanAnimation.setAnimation(R.raw.video_clean_douyin);
            ((VideoCleanBinding) binding).cleanButton.setBackgroundResource(R.drawable.video_clean_douyin3);

            HandlerThread thread = TrackHelper.handlerThread;
            EventLogger.logEvent("event_douyin_clean_page_show", null);
            EventLogger.logEvent("event_douyin_clean_scan", null);
        }

        // Scoped to the activity, so VideoCleanListFragment in the same activity gets this same
        // instance.
        viewModel = new ViewModelProvider(getActivity()).get(VideoCleanViewModel.class);
        viewModel.scanResult.observe(this, new ScanResultObserver(this));

        viewModel.type = cleanType;

        // Scan emissions go to VideoScanConsumer and errors to VideoScanErrorHandler. Both the
        // source and the consumer get the same ViewModel, and its type is set just above, before
        // subscribing.
        RxHelper.subscribe(new ObservableCreate<>(new VideoScanSource(viewModel)), new VideoScanConsumer(viewModel), VideoScanErrorHandler.INSTANCE);

        ((VideoCleanBinding) binding).loadingAnimation.playAnimation();
        ((VideoCleanBinding) binding).scanAnimation.playAnimation();

        ((VideoCleanBinding) binding).cleanButton.setOnClickListener(new CleanButtonListener(this));
        ((VideoCleanBinding) binding).backView.setOnClickListener(new BackViewListener(this));
        ((VideoCleanBinding) binding).actionView.setOnClickListener(new ActionViewListener(this));
    }

    public final void finishActivity() {
        // Skips when the fragment is detached or the activity is already finishing, so repeated
        // calls from the ad callback paths do nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes a still-open interrupt dialog so it does not outlive the activity's window.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
