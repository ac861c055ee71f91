/*
 * Registers this fragment with the list adapter as its CheckListener, which declares no methods to
 * implement.
 */
package app.ui.wechatclean;

public final class AdapterCallback implements GarbageListAdapter.CheckListener {

    public final GarbageCleanFragment fragment;

    public AdapterCallback(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }
}
