/*
 * Binds VideoItem rows into VideoItemView cells that are built in code, each holding a nested file
 * adapter. A null items list gives zero rows. Each bind fills the icon, title, size line,
 * selection look and nested files, then installs a click forwarder that carries the bound
 * position. itemClickListener is assigned by the owner.
 */
package app.clean.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.module.clean.video.MobileShortVideoInfo;
import com.jalritec.cleanapps.ui.fm.video.VideoItemView;

import app.ui.fragment.VideoFileAdapter;
import app.util.ItemClickCallback;

import java.util.List;
import java.util.Locale;

public class VideoListAdapter extends RecyclerView.Adapter {

    public List<VideoItem> items;
    public ItemClickCallback<VideoItem> itemClickListener;
    public Context context;

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The raw adapter type means the holder has to be cast; only VideoViewHolder instances are
        // created below.
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        VideoItemView videoView = videoViewHolder.videoView;
        VideoItem item = items.get(position);
        Drawable icon = item.icon;
        // Icon and title are set only when present, so a reused row keeps the previous item's icon
        // or title when the new item has none.
        if (icon != null) {
            videoView.binding.iconView.setImageDrawable(icon);
        }
        if (!TextUtils.isEmpty(item.title)) {
            videoView.binding.titleView.setText(item.title);
        }
        // Joins subtitle and size with no separator, e.g. "Saved " and "12MB" give "Saved 12MB"; a
        // null part prints as "null".
        videoView.binding.sizeView.setText(String.format(Locale.US, "%s%s", item.subtitle, item.sizeText));
        // Selection switches both the size text color and the check image between two resource
        // pairs.
        if (item.selected) {
            videoView.binding.sizeView.setTextColor(videoView.getResources().getColor(2131099702));
            videoView.binding.checkView.setImageResource(2131231110);
        } else {
            videoView.binding.checkView.setImageResource(2131231109);
            videoView.binding.sizeView.setTextColor(videoView.getResources().getColor(2131099875));
        }
        List<MobileShortVideoInfo> files = item.files;
        // The file adapter gets the item's own list, not a copy; a null or empty list clears the
        // files a reused row still shows.
        if (files != null && !files.isEmpty()) {
            VideoFileAdapter fileAdapter = videoView.adapter;
            fileAdapter.files = item.files;
            fileAdapter.notifyDataSetChanged();
        } else {
            videoView.adapter.files = null;
            videoView.adapter.notifyDataSetChanged();
        }
        // A new forwarder is made on each bind, holding the position at bind time.
        videoViewHolder.videoView.setOnItemClickListener(new ItemClickForwarder(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row is the same view, built with the adapter's context.
        VideoItemView videoView = new VideoItemView(context);
        return new VideoViewHolder(videoView);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public VideoItemView videoView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = (VideoItemView) itemView;
        }
    }
}
