/*
 * One group row of the garbage list: title, icon, load state, and selected and unselected totals.
 */
package app.ui.wechatclean;

public class GarbageGroup {
    public int state = 0;
    public int iconRes;
    public String name;
    public long unselectedSize; //未选中的所有数据
    public long selectedSize;  //已经选中的所有数据
    public boolean selected = true; //是否选中


    public GarbageGroup(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    /**
     * Any positive size marks the group selected; zero or less clears the selection.
     */
    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
        this.selected = this.selectedSize > 0;
    }
}
