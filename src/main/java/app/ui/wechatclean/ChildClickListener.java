/*
 * Handles a tap on a child row. It records the click, flips that child's checked state in the view
 * model, then redraws the whole list.
 */
package app.ui.wechatclean;

import android.view.View;
import android.widget.ExpandableListView;

import clicktrack.ClickTracker;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {

    public final GarbageCleanFragment fragment;

    public ChildClickListener(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ClickTracker.trackClick(v);
        fragment.viewModel.toggleChild(groupPosition, childPosition);
        fragment.adapter.notifyDataSetChanged();
        // Returning true marks the click as handled, so the list does nothing more with it.
        return true;
    }
}
