/*
 * Base for list adapters over CleanListItem rows. Subclasses create ItemHolder instances, and
 * binding hands each item to its holder and routes row taps to the shared callback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.cleaner.main.util.CleanEventCallback;
import app.module.wechat.CleanListItem;

/** Shows dataList in the subclass's holders; a tapped row hands its item to the callback. */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CleanListItem> dataList;
    public CleanEventCallback callback;

    public BaseRecyclerAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        // A null dataList counts as empty, so the adapter can be attached before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CleanListItem item = dataList.get(position);
        ((ItemHolder) holder).bind(item);
        // callback must be set before any row is tapped.
        holder.itemView.setOnClickListener(v -> callback.onCleanEvent(item));
    }

    /** A row that shows one item. */
    public abstract static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }

        public abstract void bind(CleanListItem item);
    }
}
