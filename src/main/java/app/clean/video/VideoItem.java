package app.clean.video;

import android.graphics.drawable.Drawable;

import com.jalritec.cleanapps.module.clean.video.MobileShortVideoInfo;

import java.util.List;

/**
 * One row of the video list. Null or empty files show no files in the row.
 */
public class VideoItem {
    public Drawable icon;

    public String title;

    public String subtitle;

    public String sizeText;

    public boolean selected;

    public List<MobileShortVideoInfo> files;
}
