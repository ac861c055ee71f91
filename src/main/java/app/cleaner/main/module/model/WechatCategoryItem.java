/*
 * Pairs a category code with its StorageInfo as a row for a clean list; both fields are set once
 * in the constructor.
 */
package app.cleaner.main.module.model;

import app.module.wechat.CleanListItem;

/** A WeChat category (101..108) and its storage info. */
public class WechatCategoryItem extends CleanListItem {
    public final int type;
    public final StorageInfo info;

    public WechatCategoryItem(int type, StorageInfo info) {
        this.type = type;
        this.info = info;
    }
}
