/*
 * Applies a new scan list to the list fragment and recomputes the fragment's selection state from
 * it.
 */
package app.clean.video;

import androidx.lifecycle.Observer;

import java.util.List;

import app.cleaner.main.util.Utils;

/** Fills the list with the scanned items; the empty view shows when there are none. */
public class ItemsObserver implements Observer<List<VideoItem>> {
    public final VideoCleanListFragment fragment;

    public ItemsObserver(VideoCleanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<VideoItem> items) {
        fragment.adapter.items = items;
        fragment.adapter.notifyDataSetChanged();
        Utils.setVisible(fragment.binding.emptyView, items.isEmpty());
        // The count is rebuilt from scratch because ListItemClickHandler only adjusts it by one
        // per click. For example, a list with two preselected items leaves selectedCount at 2 and
        // the button enabled.
        fragment.selectedCount = 0;
        for (VideoItem item : items) {
            if (item.selected) {
                fragment.selectedCount++;
            }
        }
        fragment.binding.cleanButton.setEnabled(fragment.selectedCount > 0);
    }
}
