/*
 * Scan step of the garbage stream. apply prepares one empty list per entry of GROUP_NAMES, then
 * scan walks the external storage tree depth first. groupOf classifies each entry: junk is wrapped
 * in a GarbageInfoLevelOne and added to its group, and any other folder is descended into.
 * Progress goes out on RxBus, where the view model's listeners turn it into LiveData values.
 */
package app.module.garbage;

import android.os.Environment;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.module.clean.garbage.GarbageInfoLevelOne;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.wechatclean.GarbageItem;
import io.reactivex.rxjava3.functions.Function;

/**
 * Walks the external storage for junk: apps' cache folders (Android/data/app/cache), APK files,
 * log files and temp files, one list per group. Posts each file on "scanning_file" and the size
 * found so far on "all_garbage_size_changed".
 */
public final class ScanGarbageFunction implements Function<String, List<List<GarbageItem>>> {
    public final GarbageCleanViewModel model;
    /**
     * Indexed by the group number from groupOf, which follows the order of GROUP_NAMES.
     */
    private final List<List<GarbageItem>> result = new ArrayList<>();
    private long size;

    public ScanGarbageFunction(GarbageCleanViewModel model) {
        this.model = model;
    }

    @Override
    public List<List<GarbageItem>> apply(String name) {
        for (int i = 0; i < GarbageCleanViewModel.GROUP_NAMES.length; i++) {
            result.add(new ArrayList<>());
        }
        scan(Environment.getExternalStorageDirectory());
        return result;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable folders and for non-folders, which ends that
        // branch quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Posted before the entry is classified, so every entry visited is shown, junk or not.
            RxBus.getDefault().post(file.getPath(), "scanning_file");
            boolean isDirectory = file.isDirectory();
            int group = groupOf(file, isDirectory);
            if (group < 0) {
                if (isDirectory) {
                    // Only non-junk folders are descended into; a matched cache folder is not
                    // walked here, and its files come from GarbageInfoLevelOne.
                    scan(file);
                }
                continue;
            }
            GarbageInfoLevelOne info = new GarbageInfoLevelOne(file);
            // Items with no files are left out and add nothing to size.
            if (!info.files.isEmpty()) {
                // A cache folder takes the name of dir, its parent, so
                // Android/data/com.example/cache is shown as com.example; other items use their
                // own file name.
                result.get(group).add(new GarbageItem(info, 0, group == 0 ? dir.getName() : file.getName()));
                size += info.getTotalSize();
                // Posts the running total so far, which GarbageSizeChangedListener copies into
                // totalSize.
                RxBus.getDefault().post(size, "all_garbage_size_changed");
            }
        }
    }

    /** The group of a junk file or folder, -1 for anything else. */
    private static int groupOf(File file, boolean isDirectory) {
        // Lowercased so that .APK or Cache also match; the Android/data check below uses the raw
        // path and stays case-sensitive.
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (isDirectory) {
            // Matches only a folder named cache whose grandparent path ends in Android/data.
            return name.equals("cache") && file.getParentFile().getParent().endsWith("Android/data") ? 0 : -1;
        }
        if (name.endsWith(".apk")) {
            return 1;
        }
        if (name.endsWith(".log")) {
            return 2;
        }
        return name.endsWith(".tmp") || name.endsWith(".temp") ? 3 : -1;
    }
}
