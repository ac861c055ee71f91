/*
 * Snapshots a file's path, parent folder and length at construction; parentPath is null for a path
 * with no parent, and size is 0 for a missing file.
 */
package com.jalritec.cleanapps.module.filemanager.models;

import java.io.File;

/** A media file: its path, the folder holding it and its size in bytes. */
public class Medium {
    public final String path;
    public final String parentPath;
    public final long size;

    public Medium(File file) {
        path = file.getPath();
        parentPath = file.getParent();
        size = file.length();
    }
}
