package app.clean.video;

import android.graphics.drawable.Drawable;

import com.jalritec.cleanapps.module.clean.video.MobileShortVideoInfo;

import java.util.List;

/**
 * One row of the video list. Null or empty files leave the row's file list unchanged.
 */
public class VideoItem {
    public Drawable icon;

    public String title;

    public String subtitle;

    public String sizeText;

    public boolean selected;

    public List<MobileShortVideoInfo> files;
}
