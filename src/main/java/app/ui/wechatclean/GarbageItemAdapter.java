package app.ui.wechatclean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.module.wechat.CleanListItem;
import app.module.garbage.view.CleanViewUtils;
import app.ui.BaseRecyclerAdapter;

import java.util.List;

public class GarbageItemAdapter extends BaseRecyclerAdapter {

    public final LayoutInflater inflater;

    public GarbageItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        List<CleanListItem> list = this.dataList;
        // With no data the base class decides the view type. Otherwise each item's viewType picks
        // the holder built by CleanViewUtils.createViewHolder, so every type used must be handled there.
        if (list == null || list.isEmpty()) {
            return super.getItemViewType(position);
        }
        return list.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CleanViewUtils.createViewHolder(inflater, parent, viewType);
    }
}
