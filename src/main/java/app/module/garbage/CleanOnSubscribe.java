/*
 * Source of the clean stream. It walks childList in group order and deletes the files of checked
 * items, emitting each one and then completing, so CleanItemConsumer runs per item before
 * CleanFinishAction runs once.
 */
package app.module.garbage;

import java.io.File;
import java.util.List;

import app.ui.wechatclean.GarbageItem;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/** Deletes the files of every checked item and emits each item once its files are gone. */
public final class CleanOnSubscribe implements ObservableOnSubscribe<GarbageItem> {
    public final GarbageCleanViewModel model;

    public CleanOnSubscribe(GarbageCleanViewModel model) {
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter<GarbageItem> emitter) {
        // childList must be set before subscribing; these are the same lists that
        // CleanFinishAction prunes afterwards.
        for (List<GarbageItem> items : model.childList.getValue()) {
            for (GarbageItem item : items) {
                if (item.checked) {
                    for (File file : item.info.files) {
                        file.delete();
                    }
                    // Emitted after the file loop: one event per checked item, however many files
                    // it has.
                    emitter.onNext(item);
                }
            }
        }
        // Completes only after every group is walked; with no checked items nothing is emitted and
        // it completes at once.
        emitter.onComplete();
    }
}
