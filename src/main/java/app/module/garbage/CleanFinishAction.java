/*
 * Completion step of the clean stream. Once every checked item's files are deleted, it removes
 * those items from each group's list in place and recomputes the sizes.
 */
package app.module.garbage;

import java.util.Iterator;
import java.util.List;

import app.ui.wechatclean.GarbageItem;
import io.reactivex.rxjava3.functions.Action;

/** Once the clean is done, drops the cleaned (checked) items from their groups. */
public final class CleanFinishAction implements Action {
    public final GarbageCleanViewModel model;

    public CleanFinishAction(GarbageCleanViewModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        // Changes the lists held in childList directly, with no new setValue; childList must
        // already be set.
        for (List<GarbageItem> items : model.childList.getValue()) {
            for (Iterator<GarbageItem> it = items.iterator(); it.hasNext(); ) {
                if (it.next().checked) {
                    // Removes through the iterator, since removing from the list inside a for-each
                    // would throw ConcurrentModificationException.
                    it.remove();
                }
            }
        }
        // Recomputes the totals from the items left, replacing the running value that
        // CleanItemConsumer lowered.
        model.updateSizes();
    }
}
