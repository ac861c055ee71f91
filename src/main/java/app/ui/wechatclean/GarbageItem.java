/*
 * One child row of the garbage list. It pairs a display name and icon with the scanned info it
 * stands for, and new items start checked.
 */
package app.ui.wechatclean;

import android.graphics.drawable.Drawable;

import com.jalritec.cleanapps.module.clean.garbage.GarbageInfoLevelOne;

public class GarbageItem {
    public int iconRes;
    public String name;
    public Drawable icon;
    public GarbageInfoLevelOne info;
    public boolean checked = true;

    /**
     * The size comes from info, so info must be set.
     */
    public long getTotalSize() {
        return info.getTotalSize();
    }

    public GarbageItem(GarbageInfoLevelOne info, int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
        this.info = info;
    }

}
