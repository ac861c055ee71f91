/*
 * Inflates one short-video row and sets up a vertical list under it that shows the row's files
 * through its own VideoFileAdapter. Clicks are taken only on the header.
 */
package com.jalritec.cleanapps.ui.fm.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritec.cleanapps.R;

import app.databinding.ViewVideoItemBinding;
import app.ui.fragment.VideoFileAdapter;

/** One row of the short-video list: icon, title, size and check, with the row's files below. */
public class VideoItemView extends FrameLayout {
    public final ViewVideoItemBinding binding;
    /**
     * Each row owns its adapter, so filling it changes only this row's file list.
     */
    public final VideoFileAdapter adapter = new VideoFileAdapter();

    public VideoItemView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_video_item, this, true);
        // A list needs a layout manager before it can lay out the adapter's items.
        binding.fileList.setLayoutManager(new LinearLayoutManager(context));
        binding.fileList.setAdapter(adapter);
    }

    /**
     * Only the header receives the click, so taps in the file list below do not trigger it.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        binding.header.setOnClickListener(listener);
    }
}
