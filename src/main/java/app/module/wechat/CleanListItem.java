/*
 * The item type held in BaseRecyclerAdapter's dataList; its only state is the viewType code.
 */
package app.module.wechat;

/** A row of the WeChat clean list; viewType picks its view holder. */
public class CleanListItem {
    public int viewType;
}
