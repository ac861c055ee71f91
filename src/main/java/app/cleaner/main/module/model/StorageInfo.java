/*
 * Plain holder of a title, a size and a file list, filled and summed by the code that scans
 * storage.
 */
package app.cleaner.main.module.model;

import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.util.ArrayList;
import java.util.List;

/** Storage info: an app's size as the platform counts it (in bytes), or a WeChat category's files and their size. */
public class StorageInfo {
    public String title;
    public long size;
    /**
     * Starts empty, so a sum over it gives 0 without a null check.
     */
    public List<Medium> files = new ArrayList<>();
}
