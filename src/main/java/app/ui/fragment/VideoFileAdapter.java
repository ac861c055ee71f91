/*
 * Lists the files of one short-video row, using one plain TextView per file that shows the file's
 * name and its size with a space before the unit.
 */
package app.ui.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.module.clean.video.MobileShortVideoInfo;

import java.util.List;

import app.utils.SystemStateUtils;

/** The files of one short-video row: name and size, one line each. */
public class VideoFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MobileShortVideoInfo> files;

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return files == null ? 0 : files.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A 1536-byte file "a.mp4" shows as "a.mp4  1.5 KB".
        MobileShortVideoInfo info = files.get(position);
        ((TextView) holder.itemView).setText(info.file.getName() + "  " + SystemStateUtils.formatSize(info.size, true));
    }
}
