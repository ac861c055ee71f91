/*
 * Runs the garbage scan-and-clean screen. setupViews connects the view model's LiveData (groups,
 * children, total size, scanning file, selected size) to observers that fill the expandable list
 * and the header. It also starts the scan rotation, launches the scan on an Rx chain and listens
 * on RxBus for size and file updates. The clean button calls cleanGarbage, which opens
 * AccelerateActivity with the selected size, runs the clean in the background and finishes this
 * activity. Back presses open a confirm dialog instead of leaving at once.
 */
package app.ui.wechatclean;

import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.extActivity.AccelerateActivity;

import app.databinding.FragmentGarbageCleanBinding;
import app.base.BaseFragment;
import app.cleaner.main.util.Utils;
import app.module.ModuleStateManager;
import app.module.common.track.EventLogger;
import app.module.garbage.CleanFinishAction;
import app.module.garbage.CleanItemConsumer;
import app.module.garbage.CleanOnSubscribe;
import app.module.garbage.GarbageCleanViewModel;
import app.module.garbage.GarbageSizeChangedListener;
import app.module.garbage.ScanEndHandler;
import app.module.garbage.ScanGarbageFunction;
import app.module.garbage.ScanningFileListener;
import app.module.garbage.view.CleanViewUtils;
import app.module.result.ModuleTrackHelper;
import app.ui.fragment.ModuleEntry;
import app.utils.SystemStateUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.util.RxHelper;

public class GarbageCleanFragment extends BaseFragment<FragmentGarbageCleanBinding> {

    /**
     * Shared with the observers and listeners in this package. They replace its groups and
     * children and redraw it.
     */
    public GarbageListAdapter adapter;
    public Animation animation;
    public GarbageCleanViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_garbage_clean;
    }

    @Override
    public void setupViews() {
        // The result panel starts hidden. ScanResultObserver shows it and fades it in on the first
        // selected-size update.
        Utils.setVisible(binding.resultPanel, false);

        // reading the field makes sure TrackHelper is initialised before the event is sent
        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_trash_clean_page_show", null);
        // Scoped to this fragment, so it lives as long as the fragment does.
        viewModel = new ViewModelProvider(this).get(GarbageCleanViewModel.class);
        adapter = new GarbageListAdapter(getContext(), new AdapterCallback(this));
        binding.expandList.setAdapter(adapter);

        toggleAnimation(true);
        binding.ivBack.setOnClickListener(new BackClickListener(this));
        // Each observer below writes into adapter or binding, so they must be registered after the
        // adapter is created. The fragment is their lifecycle owner.
        viewModel.getGroups(getContext()).observe(this, new GroupDataObserver(this));
        viewModel.childList.observe(this, new GroupListObserver(this));
        viewModel.totalSize.observe(this, new SizeTextObserver(this));
        viewModel.scanningFile.observe(this, new TitleObserver(this));
        viewModel.selectedSize.observe(this, new ScanResultObserver(this));

        binding.expandList.setOnChildClickListener(new ChildClickListener(this));
        EventLogger.logEvent("event_trash_clean_scan", null);
        GarbageCleanViewModel model = viewModel;
        // The scan runs as a one-item Observable. ScanGarbageFunction maps the marker string to a
        // scan result, handleScanResult consumes it and ScanEndHandler receives the end. The
        // returned disposable goes into the view model's disposables.
        model.disposables.add(RxHelper.subscribe(Observable.just("scanGarbage").map(new ScanGarbageFunction(model)),
                result -> model.handleScanResult(result), new ScanEndHandler(model)));
        // The view model is the subscriber for both RxBus tags, so total sizes and the file being
        // scanned update while the scan runs.
        RxBus.getDefault().subscribe(model, "all_garbage_size_changed", new GarbageSizeChangedListener(model));
        RxBus.getDefault().subscribe(model, "scanning_file", new ScanningFileListener(model));
        binding.btnClean.setOnClickListener(new CleanClickListener(this));
        ModuleTrackHelper.onModuleShow(getActivity(), "module_garbage_clean");
    }

    public final void cleanGarbage() {
        Long size = viewModel.selectedSize.getValue();
        // A null or zero selection stops here with a "nothing selected to clean" toast. No module
        // state or tracking has changed at this point.
        if (size == null || size == 0) {
            Toast.makeText(getContext(), "未选择要清理的垃圾", Toast.LENGTH_SHORT).show();
            return;
        }
        // Needs non-null arguments. launchSplash defaults to false and is passed on to whichever
        // screen follows.
        boolean launchSplash = getArguments().getBoolean("launchSplash", false);
        ModuleEntry clean = ModuleStateManager.getInstance().modules.get("clean");
        // Marks the "clean" module as cleaned in the shared module state, but only if that entry
        // exists.
        if (clean != null) {
            clean.cleaned = true;
        }
        ModuleTrackHelper.markUsed(getActivity(), "module_garbage_clean");

        // Read again after the state updates. If it is no longer positive, the result screen is
        // shown instead of starting a clean.
        size = viewModel.selectedSize.getValue();
        HandlerThread thread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_trash_clean_scan_click", null);
        // If the activity is gone, neither the clean nor the finish below happens.
        if (Utils.isActivityAlive(getActivity())) {
            if (size != null && size > 0) {
                Context context = getContext();
                long number = size;
                Intent intent = new Intent(context, AccelerateActivity.class);
                intent.putExtra("number", number);
                intent.putExtra("module", "module_garbage_clean");
                intent.putExtra("launchSplash", launchSplash);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                GarbageCleanViewModel model = viewModel;
                CleanOnSubscribe onSubscribe = new CleanOnSubscribe(model);
                // CleanOnSubscribe runs the clean on the IO scheduler. Each cleaned item and the
                // completion are delivered on the main thread to CleanItemConsumer and
                // CleanFinishAction.
                Observable<GarbageItem> observable = new ObservableCreate<>(onSubscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CleanItemConsumer onNext = new CleanItemConsumer(model);
                // The returned Disposable is not kept, so the clean is not tied to this screen and
                // continues after the finish below.
                observable.doOnNext(onNext).doOnComplete(new CleanFinishAction(model)).subscribe();
            } else {
                ModuleTrackHelper.showResult(getActivity(), "module_garbage_clean", launchSplash);
            }
            // Runs after either branch, so the next screen takes this one's place.
            getActivity().finish();
        }
    }

    /**
     * 清理列表的状态资源
     *
     * @param toggle false表示要防止内存泄漏销毁资源，否则表示要启用。
     */
    public final void toggleAnimation(boolean toggle) {
        // The field takes whatever animation the icon has right now. On the first call with true
        // it is null, so a fresh rotate animation is loaded and started while the field stays
        // null. A later call reads that running animation and then starts or cancels it.
        animation = binding.ivScanRotate.getAnimation();
        if ((animation == null) && toggle) {
            Animation loaded = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
            binding.ivScanRotate.startAnimation(loaded);
        }
        if (animation != null) {
            if (toggle) {
                animation.start();
            } else {
                animation.cancel();
            }
        }
    }

    public final void finishActivity() {
        // Finishes only if the activity exists and is not already finishing, so a second call does
        // nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }

    }

    public final void showExitDialog() {
        boolean launchSplash = getArguments().getBoolean("launchSplash", false);

        // totalSize is unboxed directly, so it must already hold a value when the dialog opens.
        String size = SystemStateUtils.formatSize(viewModel.totalSize.getValue().longValue(), false);
        String text   = getContext().getResources().getString(R.string.confirm_exit_dialog, size);
        // ExitCallback receives the dialog's true or false result together with launchSplash.
        CleanViewUtils.showDialog(getContext(),new ContinueDialogItem(text, new ExitCallback(this,launchSplash)));
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press. Whether the screen closes depends on the dialog's
        // callback.
        showExitDialog();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the rotation the field holds and drops the reference, so the animation is not
        // kept after destroy.
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

}
