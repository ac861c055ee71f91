/*
 * Turns the manager's per-type groups into the list and the total that the view model shows.
 */
package app.cleaner.main.module.clean.wechat;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.main.module.model.StorageInfo;
import app.cleaner.main.module.model.WechatCategoryItem;

/** Puts the manager's categories that hold anything, and the size of their files, into the view model. */
public class ScanResultListener {
    public final WechatCleanViewModel viewModel;
    public final WechatCleanManager manager;

    public ScanResultListener(WechatCleanViewModel viewModel, WechatCleanManager manager) {
        this.viewModel = viewModel;
        this.manager = manager;
    }

    public void onScanFinished() {
        List<WechatCategoryItem> list = new ArrayList<>();
        long total = 0;
        // Types 101 through 108 are read in order, so the list keeps that order. Every type in
        // that range must have a group in assetGroups.
        for (int type = 101; type <= 108; type++) {
            StorageInfo group = manager.assetGroups.get(type);
            if (group.size > 0) {
                list.add(new WechatCategoryItem(type, group));
                // Type 108 is listed but left out of the total. For example, sizes of 5, 0 and 7
                // for types 101, 102 and 108 give two list entries and a total of 5.
                total += type == 108 ? 0 : group.size;
            }
        }
        viewModel.totalSize.setValue(total);
        viewModel.assetList.setValue(list);
    }
}
