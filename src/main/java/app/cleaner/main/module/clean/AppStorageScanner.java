/*
 * Singleton that measures one package's storage off the main thread and remembers the last result
 * for each package. scan runs query as a background stream through RxHelper. On success it stores
 * the figures in the map and passes them to the callback. getCachedInfo only reads that map, so it
 * returns null until a scan has finished for the package. On error the stack trace is printed and
 * the callback is never called.
 */
package app.cleaner.main.module.clean;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import com.jalritec.cleanapps.MApp;

import java.util.HashMap;
import java.util.Map;

import app.cleaner.main.module.model.StorageInfo;
import app.utils.ResultCallback;
import io.reactivex.rxjava3.core.Observable;
import rx.util.RxHelper;

/** An app's storage (code and data, which holds its cache) as the platform counts it. */
public final class AppStorageScanner {
    public static final AppStorageScanner INSTANCE = new AppStorageScanner();
    /**
     * Keyed by package name. A later scan of the same package replaces the earlier entry.
     */
    private final Map<String, StorageInfo> cache = new HashMap<>();

    private AppStorageScanner() {
    }

    /** The figures of the package's last scan, or null. */
    public StorageInfo getCachedInfo(String pkg) {
        return cache.get(pkg);
    }

    /** Reads the figures in the background and hands them over on the main thread. */
    public void scan(String pkg, ResultCallback<StorageInfo> callback) {
        RxHelper.subscribe(Observable.fromCallable(() -> query(pkg)), info -> {
            cache.put(pkg, info);
            callback.onResult(info);
        }, Throwable::printStackTrace);
    }

    private static StorageInfo query(String pkg) {
        StorageInfo info = new StorageInfo();
        // StorageStatsManager exists only from API 26. On older systems the info is returned as it
        // was built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                StorageStats stats = ((StorageStatsManager) MApp.appContext.getSystemService(Context.STORAGE_STATS_SERVICE))
                        .queryStatsForPackage(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle());
                info.size = stats.getAppBytes() + stats.getDataBytes();
            } catch (Exception e) {
                // Not installed, or no usage access: the size stays 0.
            }
        }
        return info;
    }
}
