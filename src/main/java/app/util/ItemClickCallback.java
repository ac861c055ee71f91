/*
 * Generic listener that receives both the position and the item tapped in a list.
 */
package app.util;

/** A click on the item at a position of a list. */
public interface ItemClickCallback<T> {
    void onItemClick(int position, T item);
}
