/*
 * Per-row click listener that holds the row's position and, on click, looks up the item at that
 * position in the adapter's current list.
 */
package app.clean.video;

import android.view.View;

/** Hands a row's click to the adapter's item click listener with the row's item. */
public class ItemClickForwarder implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ItemClickForwarder(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is captured when the listener is created, so the lookup assumes the rows
        // have not moved since.
        adapter.itemClickListener.onItemClick(position, adapter.items.get(position));
    }
}
