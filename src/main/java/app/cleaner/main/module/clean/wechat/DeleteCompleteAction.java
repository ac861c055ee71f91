package app.cleaner.main.module.clean.wechat;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.io.File;
import java.util.Iterator;

import io.reactivex.rxjava3.functions.Action;

/** Once a category is deleted: keeps the files that are left and their size, lists again, posts "clean_wx_finish". */
public class DeleteCompleteAction implements Action {
    public final WechatCleanManager manager;
    public final g.k.e assets;

    public DeleteCompleteAction(WechatCleanManager manager, int type, g.k.e assets) {
        this.manager = manager;
        this.assets = assets;
    }

    @Override
    public void run() {
        assets.c = 0;
        for (Iterator<Medium> it = assets.files.iterator(); it.hasNext(); ) {
            Medium medium = it.next();
            if (new File(medium.path).exists()) {
                assets.c += medium.size;
            } else {
                it.remove();
            }
        }
        manager.scanListener.onScanFinished();
        RxBus.getDefault().post(Boolean.TRUE, "clean_wx_finish");
    }
}
