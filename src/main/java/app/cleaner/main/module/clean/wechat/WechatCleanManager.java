/*
 * Sizes the storage categories coded 101 to 108 on a background thread and keeps the result in a
 * map held by the singleton INSTANCE. A caller sets packageSize first and then calls scan.
 * scanGroups builds a fresh map off the main thread, and the callback swaps it into assetGroups
 * before telling the listener, so readers see the previous map until onScanFinished.
 */
package app.cleaner.main.module.clean.wechat;

import android.util.SparseArray;

import app.cleaner.main.module.model.StorageInfo;
import com.jalritec.cleanapps.module.filemanager.models.Medium;

import app.module.media.MediaGroupLoader;
import io.reactivex.rxjava3.core.Observable;
import rx.util.RxHelper;

/**
 * WeChat's storage by category: the files MediaGroupLoader finds for cache (101), applet icons
 * (102), applet cache (103), videos (104), pictures (105), voice (106) and documents (107); and
 * contacts' chat files (108), which WeChat's own storage manager cleans, sized by packageSize
 * (WeChat's storage as the platform counts it).
 */
public final class WechatCleanManager {
    public static final WechatCleanManager INSTANCE = new WechatCleanManager();
    /**
     * Indexed by code minus 101, so 101 reads the first title and 108 the eighth; the order must
     * follow the codes.
     */
    private static final String[] TITLES = {"缓存垃圾", "小程序图标", "小程序缓存", "聊天视频", "聊天图片", "语音消息", "聊天文件", "联系人聊天文件"};
    public ScanResultListener scanListener;
    public long packageSize;
    /**
     * Keyed by category code; each finished scan replaces the whole map, and nothing here changes
     * it in place.
     */
    public SparseArray<StorageInfo> assetGroups = new SparseArray<>();

    private WechatCleanManager() {
    }

    /** Scans the categories in the background and reports them to the listener on the main thread. */
    public void scan(ScanResultListener listener) {
        // Read on the caller's thread, so the background scan uses the value set before this call
        // even if packageSize changes meanwhile.
        long size = packageSize;
        RxHelper.subscribe(Observable.fromCallable(() -> scanGroups(size)), groups -> {
            // Assigned before the listener runs so onScanFinished can read the new groups. A
            // failure goes to the error handler, which only prints the stack trace; the listener
            // is then not called and assetGroups keeps its old map.
            assetGroups = groups;
            listener.onScanFinished();
        }, Throwable::printStackTrace);
    }

    private static SparseArray<StorageInfo> scanGroups(long packageSize) {
        SparseArray<StorageInfo> groups = new SparseArray<>();
        for (int type = 101; type <= 108; type++) {
            StorageInfo group = new StorageInfo();
            group.title = TITLES[type - 101];
            // Code 108 gets no file list, only the platform's count, so its files stay the empty
            // list StorageInfo starts with.
            if (type == 108) {
                group.size = packageSize;
            } else {
                group.files = MediaGroupLoader.scan(type);
                // Sums the file sizes, e.g. files of 2, 3 and 5 MB give 10 MB; an empty result
                // leaves size at 0.
                for (Medium medium : group.files) {
                    group.size += medium.size;
                }
            }
            groups.put(type, group);
        }
        return groups;
    }
}
