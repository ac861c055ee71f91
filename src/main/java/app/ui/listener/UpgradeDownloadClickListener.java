/*
 * Handles the download button of the upgrade dialog. It first finishes the hosting activity
 * without a transition, then acts on the URL's scheme. A "market" link is opened with a VIEW
 * intent. An http or https link installs a package for that version already found in the app's
 * external downloads folder, or else downloads one there through the system DownloadManager. Any
 * other URL only closes the dialog.
 */
package app.ui.listener;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.MApp;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.activity.UpgradeDialogActivity;

import java.io.File;

import app.upgrade.UpgradeCallback;
import app.upgrade.download.DownloadListener;
import app.upgrade.download.UpgradeDownloader;
import clicktrack.ClickTracker;
import common.log.AppLogger;

public class UpgradeDownloadClickListener implements View.OnClickListener {
    public final String url;
    public final Context context;
    public final int versionCode;
    public final AlertDialog dialog;
    public final UpgradeCallback screen;

    /**
     * The activity argument is not stored; the host is reached through screen, which onClick casts
     * back to UpgradeDialogActivity.
     */
    public UpgradeDownloadClickListener(UpgradeDialogActivity activity, UpgradeCallback screen, String url, Context context, int versionCode, AlertDialog dialog) {
        this.screen = screen;
        this.url = url;
        this.context = context;
        this.versionCode = versionCode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        if (screen != null) {
            UpgradeDialogActivity activity = (UpgradeDialogActivity) screen;
            activity.finish();
            // Zero enter and exit animations make the host activity vanish without a closing
            // transition.
            activity.overridePendingTransition(0 , 0);
        }

        // A null or empty URL gives no Uri, so only the dialog is dismissed.
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        if (uri != null) {
            // The test uses contains, so any scheme that includes "market" takes this branch.
            if (uri.getScheme().contains("market")) {
               // Any failure to start the activity, such as no app handling the link, is caught
               // and reported with a long toast.
               try {
                   Intent intent = new Intent("android.intent.action.VIEW");
                   intent.setData(Uri.parse(String.valueOf(uri)));
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   context.startActivity(intent);
               } catch (Exception e) {
                   e.printStackTrace();
                   Toast.makeText(MApp.instance, R.string.open_google_play_failed, Toast.LENGTH_LONG).show();
               }
            } else if (TextUtils.equals(uri.getScheme(), "http") || TextUtils.equals(uri.getScheme(), "https")) {
               // The downloader is built from the URI and the version code, and fileName for that
               // version names the target file, so each version gets its own file.
               UpgradeDownloader downloader = new UpgradeDownloader(uri, versionCode);
                class Listener implements DownloadListener {
                   public Listener(UpgradeDownloadClickListener outer) {

                   }
               }
               downloader.listener = new Listener(this);
               // The file lives in the DOWNLOADS folder under the app's external files directory.
               downloader.apkFile = new File(MApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloader.fileName(downloader.version));
               // An already downloaded package for this version is installed directly; a partial or
               // broken one, which the package manager cannot read, is downloaded again
               if (downloader.apkFile.exists() && MApp.instance.getPackageManager().getPackageArchiveInfo(downloader.apkFile.getPath(), 0) != null) {
                   AppLogger.log("UpgradeDownload has upgrade version file exist!");
                   downloader.install();
               } else {
                // The request allows roaming on mobile or Wi-Fi, shows a notification while it
                // runs, is listed in the Downloads UI and writes straight to apkFile.
                DownloadManager.Request request = new DownloadManager.Request(downloader.uri);
                request.setAllowedOverRoaming(true);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.setTitle(downloader.title);
                request.setDescription("新版本下载中......");
                request.setVisibleInDownloadsUi(true);
                request.setDestinationUri(Uri.fromFile(downloader.apkFile));
                // The DownloadManager service is fetched only when the downloader has none yet; if
                // none is available, nothing is enqueued.
                if (downloader.downloadManager == null) {
                    downloader.downloadManager = (DownloadManager) MApp.instance.getSystemService(Context.DOWNLOAD_SERVICE);
                }
                if (downloader.downloadManager != null) {
                    if (downloader.listener != null) {
                        Listener listener = (Listener) downloader.listener;
                    }
                    // enqueue returns the id of the new download, which is kept on the downloader.
                    downloader.downloadId = downloader.downloadManager.enqueue(request);
                }
               // The completion receiver is registered on the application context whenever this
               // branch runs, whether or not a download was enqueued.
               MApp.instance.registerReceiver(downloader.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
               }
            }
        }

        // Dismissed on every path, after any install or download has been started.
        dialog.dismiss();
    }
}
