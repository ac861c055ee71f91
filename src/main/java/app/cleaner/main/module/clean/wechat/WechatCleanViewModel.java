/*
 * Holds the scanned categories and their combined size as LiveData for the screen, and looks up
 * one category's size by its code.
 */
package app.cleaner.main.module.clean.wechat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.cleaner.main.module.model.WechatCategoryItem;

/** The WeChat categories found and the size of their files. */
public class WechatCleanViewModel extends ViewModel {
    public final MutableLiveData<Long> totalSize = new MutableLiveData<>();
    public final MutableLiveData<List<WechatCategoryItem>> assetList = new MutableLiveData<>();

    /** The size of the listed category, 0 when it is not listed. */
    public long getAssetSize(int type) {
        // Expects assetList to have been set; searches in order and returns the first match, e.g.
        // type 104 with a 3 MB entry gives 3 MB.
        for (WechatCategoryItem item : assetList.getValue()) {
            if (item.type == type) {
                return item.info.size;
            }
        }
        return 0;
    }
}
