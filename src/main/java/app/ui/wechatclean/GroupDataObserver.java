/*
 * Copies each non-empty group list from the view model into the adapter and redraws. A null or
 * empty list leaves the groups shown unchanged.
 */
package app.ui.wechatclean;

import androidx.lifecycle.Observer;

import java.util.List;

public final class GroupDataObserver implements Observer {

    public final GarbageCleanFragment fragment;

    public GroupDataObserver(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        if (list != null && !list.isEmpty()) {
            GarbageListAdapter adapter = fragment.adapter;
            adapter.groups = list;
            adapter.notifyDataSetChanged();
        }
    }
}
