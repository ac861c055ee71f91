/*
 * Links the two scan stages. The app storage result arrives first and its size is stored on the
 * manager. Only then is the category scan started with the same listener, so packageSize is set
 * before that scan runs.
 */
package app.cleaner.main.module.clean.wechat;

import app.cleaner.main.module.model.StorageInfo;
import app.utils.ResultCallback;

/** Keeps WeChat's storage size, then scans its categories for the listener. */
public class PackageSizeCallback implements ResultCallback<StorageInfo> {
    public final WechatCleanManager manager;
    public final ScanResultListener listener;

    public PackageSizeCallback(WechatCleanManager manager, ScanResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResult(StorageInfo info) {
        manager.packageSize = info.size;
        manager.scan(listener);
    }
}
