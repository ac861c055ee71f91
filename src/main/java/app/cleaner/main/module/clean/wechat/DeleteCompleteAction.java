/*
 * Completion step of a category deletion. It first brings the category's figures in line with the
 * disk, then has the manager's scan listener rebuild the list and announces the end on the bus.
 */
package app.cleaner.main.module.clean.wechat;

import app.cleaner.main.module.model.StorageInfo;
import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.io.File;
import java.util.Iterator;

import io.reactivex.rxjava3.functions.Action;

/** Once a category is deleted: keeps the files that are left and their size, lists again, posts "clean_wx_finish". */
public class DeleteCompleteAction implements Action {
    public final WechatCleanManager manager;
    public final StorageInfo assets;

    public DeleteCompleteAction(WechatCleanManager manager, int type, StorageInfo assets) {
        this.manager = manager;
        this.assets = assets;
    }

    @Override
    public void run() {
        // The size is rebuilt from zero rather than reduced, so it matches what is really left.
        // For example, three 10-byte files with one still on disk give 10.
        assets.size = 0;
        for (Iterator<Medium> it = assets.files.iterator(); it.hasNext(); ) {
            Medium medium = it.next();
            if (new File(medium.path).exists()) {
                assets.size += medium.size;
            } else {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is walked.
                it.remove();
            }
        }
        manager.scanListener.onScanFinished();
        RxBus.getDefault().post(Boolean.TRUE, "clean_wx_finish");
    }
}
