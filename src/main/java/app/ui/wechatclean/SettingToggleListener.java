/*
 * Toggles one garbage group's selection from its header and brings its children in line with the
 * new group state. Both lists come from the owning fragment's view model, and the whole adapter is
 * refreshed afterwards.
 */
package app.ui.wechatclean;

import android.view.View;

import clicktrack.ClickTracker;

import java.util.List;

public final class SettingToggleListener implements View.OnClickListener {
    public final GarbageListAdapter owner;
    public final int position;

    public SettingToggleListener(GarbageListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        GarbageCleanFragment fragment = ((AdapterCallback)owner.callback).fragment;
        List<GarbageGroup> groups = fragment.viewModel.getGroups(fragment.getContext()).getValue();
        List<List<GarbageItem>> children = fragment.viewModel.childList.getValue();
        // If either LiveData has no value yet, the click does nothing beyond being tracked.
        if (groups == null || children == null) {
            return;
        }
        boolean selected = groups.get(position).selected;
        groups.get(position).selected = !selected;
        List<GarbageItem> items = children.get(position);
        for (int i = 0; i < items.size(); i++) {
            // Only children whose checked flag still equals the old group value are passed to
            // toggleChild. For example, old group true with children [true, false, true] makes the
            // group false and calls toggleChild for indices 0 and 2.
            if (items.get(i).checked == selected) {
                fragment.viewModel.toggleChild(position,i);
            }
        }
        // A full refresh is used because both the header and any number of child rows may have
        // changed.
        fragment.adapter.notifyDataSetChanged();
    }
}
