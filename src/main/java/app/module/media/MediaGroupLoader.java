/*
 * Collects WeChat media files as Medium objects for a category id. scan maps the id to a folder
 * under each storage root, and listFiles gathers every file below it. loadMedia wraps scan in an
 * Observable and passes the result to the callback, or prints the error instead.
 */
package app.module.media;

import android.os.Environment;

import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.utils.ResultCallback;
import io.reactivex.rxjava3.core.Observable;
import rx.util.RxHelper;

/**
 * The files of a WeChat category in WeChat's storage folders: under tencent/MicroMsg (older
 * versions) and Android/data/com.tencent.mm/MicroMsg, each account folder keeps videos (104) in
 * video, pictures (105) in image2 and voice (106) in voice2; cache (101), applet icons (102) and
 * applet cache (103) are in the root's cache, appbrand and wxacache; other files are in Download.
 */
public final class MediaGroupLoader {
    /**
     * Both roots are relative to the external storage directory, and both are always scanned, the
     * older one first.
     */
    private static final String[] ROOTS = {"tencent/MicroMsg", "Android/data/com.tencent.mm/MicroMsg"};

    private MediaGroupLoader() {
    }

    /** Lists the category's files in the background and hands them over on the main thread. */
    public static void loadMedia(int categoryId, ResultCallback<List<Medium>> callback) {
        // Errors are only printed, so the callback is never called when the scan throws.
        RxHelper.subscribe(Observable.fromCallable(() -> scan(categoryId)), callback::onResult, Throwable::printStackTrace);
    }

    public static List<Medium> scan(int categoryId) {
        // Only 104, 105 and 106 have a folder inside each account; every other id is looked up
        // directly under the root.
        String folder = categoryId == 104 ? "video" : categoryId == 105 ? "image2" : categoryId == 106 ? "voice2" : null;
        List<Medium> list = new ArrayList<>();
        for (String root : ROOTS) {
            File dir = new File(Environment.getExternalStorageDirectory(), root);
            if (folder == null) {
                // Any id outside 101 to 106 falls through to Download. For example, 101 reads
                // tencent/MicroMsg/cache and then Android/data/com.tencent.mm/MicroMsg/cache.
                collect(new File(dir, categoryId == 101 ? "cache" : categoryId == 102 ? "appbrand"
                        : categoryId == 103 ? "wxacache" : "Download"), list);
                continue;
            }
            // Every subfolder of the root counts as an account folder; a missing root gives null,
            // which is handled below.
            File[] accounts = dir.listFiles(File::isDirectory);
            for (File account : accounts == null ? new File[0] : accounts) {
                // For example, 105 reads image2 inside each account folder; a missing image2 just
                // adds nothing.
                collect(new File(account, folder), list);
            }
        }
        return list;
    }

    private static void collect(File dir, List<Medium> list) {
        for (File file : listFiles(dir)) {
            list.add(new Medium(file));
        }
    }

    /** The files under the folder and all its subfolders. */
    public static List<File> listFiles(File dir) {
        List<File> files = new ArrayList<>();
        // null for a missing or unreadable folder, which gives an empty list.
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                // Folders themselves are not listed, only the files at any depth below them.
                files.addAll(listFiles(child));
            } else {
                files.add(child);
            }
        }
        return files;
    }
}
