/*
 * Describes one upgrade package and its install step. The constructor fixes the source uri, the
 * version and a title made of the app name plus the version. The receiver waits for the completion
 * broadcast of the download whose id is in downloadId, then unregisters itself and opens the
 * system installer on apkFile. downloadId and apkFile must be set before that broadcast arrives.
 */
package app.upgrade.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jalritec.cleanapps.MApp;
import com.jalritec.cleanapps.R;

import java.io.File;

/**
 * One upgrade package: where it is downloaded from and to, and the system download that fetches
 * it. When that download completes the package is installed.
 */
public class UpgradeDownloader {
    public final Uri uri;
    public final int version;
    public final String title;
    public DownloadListener listener;
    public File apkFile;
    public DownloadManager downloadManager;
    /**
     * -1 marks that no download id has been stored.
     */
    public long downloadId = -1;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                // Unregistering on the first matching broadcast makes install run once per
                // registration.
                context.unregisterReceiver(this);
                install();
            }
        }
    };

    public UpgradeDownloader(Uri uri, int versionCode) {
        this.uri = uri;
        this.version = versionCode;
        this.title = MApp.instance.getString(R.string.app_name) + " " + versionCode;
    }

    public String fileName(int version) {
        // Version 42 gives "upgrade_42.apk".
        return "upgrade_" + version + ".apk";
    }

    /** Opens the system installer on the downloaded package. */
    public void install() {
        Context context = MApp.instance;
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app.
        Uri content = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(content, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
