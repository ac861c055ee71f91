/*
 * Row click handler for the video list that toggles the item's selected flag in place and keeps
 * the fragment's running count in step.
 */
package app.clean.video;

import app.util.ItemClickCallback;

/** A row click flips the row's selection; the clean button needs at least one selected row. */
public class ListItemClickHandler implements ItemClickCallback<VideoItem> {
    public final VideoCleanListFragment fragment;

    public ListItemClickHandler(VideoCleanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, VideoItem item) {
        item.selected = !item.selected;
        // Adds 1 when the row becomes selected and subtracts 1 when it is cleared. With one row
        // selected, clearing it gives 0 and disables the button.
        fragment.selectedCount += item.selected ? 1 : -1;
        fragment.adapter.notifyItemChanged(position);
        fragment.binding.cleanButton.setEnabled(fragment.selectedCount > 0);
    }
}
