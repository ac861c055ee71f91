/*
 * Per-item step of the clean stream: it lowers totalSize as each deleted item arrives.
 */
package app.module.garbage;

import app.ui.wechatclean.GarbageItem;
import io.reactivex.rxjava3.functions.Consumer;

/** Takes each cleaned item's size off the garbage left on the phone. */
public final class CleanItemConsumer implements Consumer<GarbageItem> {
    public final GarbageCleanViewModel model;

    public CleanItemConsumer(GarbageCleanViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(GarbageItem item) {
        // Unboxes the current value, so totalSize must hold a number; it starts at 0L. For
        // example, 500 minus an item of 120 leaves 380.
        model.totalSize.setValue(model.totalSize.getValue() - item.getTotalSize());
    }
}
