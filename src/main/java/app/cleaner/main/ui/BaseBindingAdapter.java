/*
 * Base RecyclerView adapter that inflates one data-binding layout per row and passes each row's
 * binding and item to a subclass. The subclass supplies the layout id and the binding code. items
 * is assigned from outside and read by position in onBindViewHolder, and getItemCount treats a
 * null list as empty.
 */
package app.cleaner.main.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Shows items, each in a binding of getItemLayoutId() filled by bindItem. */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder> {
    private final LayoutInflater inflater;
    /**
     * Assigning a new list doesn't notify the RecyclerView; the caller must call a notify method
     * afterwards.
     */
    public List<?> items;

    public BaseBindingAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public abstract int getItemLayoutId();

    /**
     * Gets the item as Object; the subclass casts it and holder.binding to the types its list and
     * layout use.
     */
    public abstract void bindItem(BindingHolder holder, Object item);

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout; attachToRoot is false because the RecyclerView
        // adds the row view itself.
        return new BindingHolder(DataBindingUtil.inflate(inflater, getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
