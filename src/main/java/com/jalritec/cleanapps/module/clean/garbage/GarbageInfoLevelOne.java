/*
 * Gathers a plain file alone, or anything else through MediaGroupLoader.listFiles, and sums their
 * lengths once, at construction.
 */
package com.jalritec.cleanapps.module.clean.garbage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.module.media.MediaGroupLoader;

/** One piece of garbage: a file, or a folder with every file in it. */
public class GarbageInfoLevelOne {
    public final List<File> files = new ArrayList<>();
    private long totalSize;

    public GarbageInfoLevelOne(File file) {
        for (File each : file.isFile() ? Collections.singletonList(file) : MediaGroupLoader.listFiles(file)) {
            files.add(each);
            // totalSize is fixed here: files added to the public list later are not counted; for
            // example, files of 100 and 250 bytes give 350.
            totalSize += each.length();
        }
    }

    public long getTotalSize() {
        return totalSize;
    }
}
