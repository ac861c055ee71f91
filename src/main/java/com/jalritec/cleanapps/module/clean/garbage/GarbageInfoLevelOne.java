package com.jalritec.cleanapps.module.clean.garbage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** One piece of garbage: a file, or a folder with every file in it. */
public class GarbageInfoLevelOne {
    public final List<File> files = new ArrayList<>();
    private long totalSize;

    public GarbageInfoLevelOne(File file) {
        add(file);
    }

    private void add(File file) {
        if (file.isFile()) {
            files.add(file);
            totalSize += file.length();
            return;
        }
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            add(children[i]);
        }
    }

    public long getTotalSize() {
        return totalSize;
    }
}
