/*
 * Stream source for deleting one category. It walks the files of the given StorageInfo, deletes
 * each path, emits that Medium, then completes.
 */
package app.cleaner.main.module.clean.wechat;

import app.cleaner.main.module.model.StorageInfo;
import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.io.File;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/** Deletes a category's files, emitting each one. */
public class DeleteAssetsOnSubscribe implements ObservableOnSubscribe<Object> {
    public final StorageInfo assets;

    public DeleteAssetsOnSubscribe(WechatCleanManager manager, StorageInfo assets, int type) {
        this.assets = assets;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        for (Medium medium : assets.files) {
            // Each file is emitted whether or not its delete succeeded. DeleteCompleteAction later
            // keeps only the files still on disk.
            new File(medium.path).delete();
            emitter.onNext(medium);
        }
        emitter.onComplete();
    }
}
