package app.cleaner.main.module.clean.wechat;

import app.utils.ResultCallback;

/** Keeps WeChat's storage size, then scans its categories for the listener. */
public class PackageSizeCallback implements ResultCallback<g.k.e> {
    public final WechatCleanManager manager;
    public final ScanResultListener listener;

    public PackageSizeCallback(WechatCleanManager manager, ScanResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResult(g.k.e info) {
        manager.packageSize = info.c;
        manager.scan(listener);
    }
}
