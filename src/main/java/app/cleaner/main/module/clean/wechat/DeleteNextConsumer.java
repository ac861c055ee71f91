/*
 * Shared, stateless consumer for the deletion stream that logs each deleted file's path. It casts
 * every item to Medium, which is what DeleteAssetsOnSubscribe emits.
 */
package app.cleaner.main.module.clean.wechat;

import com.jalritec.cleanapps.module.filemanager.models.Medium;

import common.log.AppLogger;
import io.reactivex.rxjava3.functions.Consumer;

/** Logs each deleted file. */
public final class DeleteNextConsumer implements Consumer<Object> {
    public static final DeleteNextConsumer INSTANCE = new DeleteNextConsumer();

    @Override
    public void accept(Object medium) {
        AppLogger.log("wechat clean deleted " + ((Medium) medium).path);
    }
}
