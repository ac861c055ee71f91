/*
 * Runs the chat-app storage clean page. setupViews builds the list, observes the view model's
 * total size and asset list, then registers a ScanResultListener on the shared WechatCleanManager
 * and starts a package scan, seeded with any cached size. onCleanEvent turns a tapped category
 * into navigation and analytics. Cache types launch a clean screen and delete their assets on an
 * IO thread, media and file types open file managers, and the contact type opens the guide page.
 * Back goes through an exit dialog whose AdCallback decides how the page closes.
 */
package app.ui.wechatclean;

import android.app.Dialog;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.filemanager.FileManagerAudioActivity;
import com.jalritec.cleanapps.module.filemanager.FileManagerVideoActivity;
import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.extActivity.AccelerateActivity;

import app.cleaner.main.databinding.FragmentWishchatCleanBinding;
import app.cleaner.main.module.clean.AppStorageScanner;
import app.cleaner.main.module.clean.wechat.DeleteAssetsOnSubscribe;
import app.cleaner.main.module.clean.wechat.DeleteCompleteAction;
import app.cleaner.main.module.clean.wechat.DeleteNextConsumer;
import app.cleaner.main.module.clean.wechat.PackageSizeCallback;
import app.cleaner.main.module.clean.wechat.ScanResultListener;
import app.cleaner.main.module.clean.wechat.WechatCleanManager;
import app.cleaner.main.module.clean.wechat.WechatCleanViewModel;
import app.cleaner.main.module.model.StorageInfo;
import app.cleaner.main.module.model.WechatCategoryItem;
import app.base.BaseFragment;
import app.cleaner.main.util.CleanEventCallback;
import app.cleaner.main.util.Utils;
import app.module.common.track.EventLogger;
import app.module.garbage.view.CleanViewUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatCleanFragment extends BaseFragment<FragmentWishchatCleanBinding> implements CleanEventCallback {
    public WechatCleanViewModel viewModel;
    public GarbageItemAdapter adapter;
    /**
     * The dialog is kept so onDestroy can dismiss it while it is still showing, instead of leaving
     * its window attached to a destroyed page.
     */
    public Dialog exitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wishchat_clean;
    }

    @Override
    public void setupViews() {
        Utils.fitStatusBar(binding.statusBar);
        HandlerThread trackThread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_wechat_clean_page_show", null);
        binding.btnRetry.setOnClickListener(new RetryClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GarbageItemAdapter(getContext());
        adapter.callback = this;
        binding.recyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(WechatCleanViewModel.class);
        viewModel.totalSize.observe(this, new SizeObserver(this));
        viewModel.assetList.observe(this, new ListObserver(this));

        // Register the view model's listener and query WeChat's package info
        WechatCleanManager manager = WechatCleanManager.INSTANCE;
        // The chained assignment both stores the listener on the singleton manager and keeps a
        // local reference; retry later reads manager.scanListener, so it relies on this line
        // having run.
        ScanResultListener listener = manager.scanListener = new ScanResultListener(viewModel, manager);
        AppStorageScanner scanner = AppStorageScanner.INSTANCE;
        StorageInfo packageInfo = scanner.getCachedInfo("com.tencent.mm");
        // A cached size is kept until the fresh scan below replaces it.
        if (packageInfo != null) {
            manager.packageSize = packageInfo.size;
        }
        scanner.scan("com.tencent.mm", new PackageSizeCallback(manager, listener));
    }

    @Override
    public void onCleanEvent(Object o) {
        WechatCategoryItem payload = (WechatCategoryItem) o;
        // When the activity is gone, the tap is ignored entirely: there is no navigation and no
        // event.
        if (Utils.isActivityAlive(getActivity())) {
            String eventName;
            int assetType = payload.type;
            // This switch sets only the default event name. Types 104 and above fall to the
            // file-click name, and case 108 below overrides it with the contact event.
            switch (assetType) {
                case 101:
                    eventName = "event_wechat_clean_cache_click";
                    break;
                case 102:
                    eventName = "event_wechat_clean_applet_icon_click";
                    break;
                case 103:
                    eventName = "event_wechat_clean_applet_cache_click";
                    break;
                default:
                    eventName = "event_wechat_clean_file_click";
                    break;
            }
            JSONObject trackJson = new JSONObject();
            switch (payload.type) {
                case 108: {
                    FragmentContainerActivity.start(getActivity(), 10, null);
                    eventName = "event_wechat_clean_contact_click";
                    break;
                }
                case 101:
                case 102:
                case 103:
                    // A zero-size cache category does nothing here, although its click event is
                    // still logged below.
                    if (viewModel.getAssetSize(payload.type) > 0L) {
                        AccelerateActivity.launch(getActivity(), payload.type, viewModel.getAssetSize(payload.type), "wx_new_clean");
                        int type = payload.type;
                        WechatCleanManager manager = WechatCleanManager.INSTANCE;
                        StorageInfo assets = manager.assetGroups.get(type);
                        // A type with no asset group posts TRUE on the "clean_wx_finish" RxBus tag
                        // right away instead of deleting anything.
                        if (assets == null) {
                            RxBus.getDefault().post(Boolean.TRUE, "clean_wx_finish");
                        } else {
                            DeleteAssetsOnSubscribe source = new DeleteAssetsOnSubscribe(manager, assets, type);
                            // Deletion runs on the IO scheduler, and each emission plus the
                            // completion action are delivered on the main thread.
                            Observable<Object> observable = new ObservableCreate<>(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            DeleteNextConsumer nextConsumer = DeleteNextConsumer.INSTANCE;
                            observable.doOnNext(nextConsumer).doOnComplete(new DeleteCompleteAction(manager, type, assets)).subscribe();
                        }
                    }
                    break;
                case 104:
                    try {
                        trackJson.putOpt("type", "video");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Types 104 and 105 open the same video file-manager activity and differ only
                    // in the mode argument, 2 or 1.
                    FileManagerVideoActivity.launch(getActivity(), 2, payload.type, "wechat_clean");
                    break;
                case 105:
                    try {
                        trackJson.putOpt("type", "picture");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    FileManagerVideoActivity.launch(getActivity(), 1, payload.type, "wechat_clean");
                    break;
                default:
                    // Every remaining type, such as 106 or 107, opens the audio file manager with
                    // mode 256 and the category's title; only 106 is tagged "voice", and the rest
                    // are tagged "document".
                    FileManagerAudioActivity.launch(getActivity(), 256, payload.type, payload.info.title, "wechat_clean");
                    if (payload.type == 106) {
                        try {
                            trackJson.putOpt("type", "voice");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            trackJson.putOpt("type", "document");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            // Only the file-click event carries trackJson. For example, type 105 keeps the default
            // file-click name and sends {"type":"picture"}, while types 101 to 103 and 108 log
            // with null.
            if (TextUtils.equals(eventName, "event_wechat_clean_file_click")) {
                HandlerThread trackThread = TrackHelper.handlerThread;
                EventLogger.logEvent(eventName, trackJson);
            } else {
                HandlerThread trackThread = TrackHelper.handlerThread;
                EventLogger.logEvent(eventName, null);
            }
        }
    }

    /** Scans WeChat's storage again. */
    public void retry() {
        WechatCleanManager manager = WechatCleanManager.INSTANCE;
        // The scan reuses the listener registered in setupViews, so results still reach the same
        // view model.
        AppStorageScanner.INSTANCE.scan("com.tencent.mm", new PackageSizeCallback(manager, manager.scanListener));
    }

    @Override
    public boolean onBackPressed() {
        showExitDialog();
        // Returning true consumes the press, so leaving always goes through the exit dialog.
        return true;
    }

    public final void showExitDialog() {
        // The dialog item pairs a string resource with an AdCallback bound to this fragment, which
        // handles the user's choice.
        ContinueDialogItem item = new ContinueDialogItem(getResources().getString(2131821579), new AdCallback(this));
        exitDialog = CleanViewUtils.showDialog(getActivity(), item);
    }

    public final void finishIfAlive() {
        // The checks skip a detached fragment and a second finish call when several ad outcomes
        // arrive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }
}
