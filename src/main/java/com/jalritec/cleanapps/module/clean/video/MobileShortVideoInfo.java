/*
 * Pairs a file with its length read once at construction; File.length gives 0 for a missing file,
 * and later changes to the file are not reflected.
 */
package com.jalritec.cleanapps.module.clean.video;

import java.io.File;

/** A file a short-video app keeps on external storage, with its size when it was scanned. */
public class MobileShortVideoInfo {
    public final File file;
    public final long size;

    public MobileShortVideoInfo(File file) {
        this.file = file;
        this.size = file.length();
    }
}
