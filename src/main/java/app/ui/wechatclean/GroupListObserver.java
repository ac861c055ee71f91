/*
 * Handles a new child list. It expands every group already in the adapter, then, if the list is
 * non-empty, makes it the adapter's children and redraws.
 */
package app.ui.wechatclean;

import androidx.lifecycle.Observer;

import java.util.List;

public final class GroupListObserver implements Observer {

    public final GarbageCleanFragment fragment;

    public GroupListObserver(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        // Uses the group count at this moment, so groups that arrive later are not expanded by
        // this call.
        for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
            fragment.binding.expandList.expandGroup(i);
        }
        if (list != null && !list.isEmpty()) {
            GarbageListAdapter adapter = fragment.adapter;
            adapter.children = list;
            adapter.notifyDataSetChanged();
        }
    }
}
