package app.cleaner.main.module.model;

import app.module.wechat.CleanListItem;

/** A WeChat category (101..108) and its storage info. */
public class WechatCategoryItem extends CleanListItem {
    public final int type;
    public final g.k.e info;

    public WechatCategoryItem(int type, g.k.e info) {
        this.type = type;
        this.info = info;
    }
}
