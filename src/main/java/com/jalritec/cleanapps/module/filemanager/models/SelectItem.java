/*
 * Wraps a fixed Medium with a mutable selection flag that starts out false.
 */
package com.jalritec.cleanapps.module.filemanager.models;

/** A medium shown in the grid and whether it is selected. */
public class SelectItem {
    public final Medium medium;
    public boolean selected;

    public SelectItem(Medium medium) {
        this.medium = medium;
    }
}
