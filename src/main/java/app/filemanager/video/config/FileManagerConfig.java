/*
 * Builds a description of the external storage root with its free and total space, formatted by
 * SystemStateUtils.
 */
package app.filemanager.video.config;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.utils.SystemStateUtils;

/** The storage the file browser shows: its root folder and the space on it. */
public class FileManagerConfig {
    private final File root;

    private FileManagerConfig(File root) {
        this.root = root;
    }

    public static FileManagerConfig newInstance(Context context) {
        // The context isn't used; every instance points at the external storage directory.
        return new FileManagerConfig(Environment.getExternalStorageDirectory());
    }

    public String summary() {
        // File reports 0 for both spaces when the root isn't an available partition.
        return "root=" + root + " free=" + SystemStateUtils.formatSize(root.getFreeSpace(), false)
                + " total=" + SystemStateUtils.formatSize(root.getTotalSpace(), false);
    }
}
