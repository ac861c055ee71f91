/*
 * Feeds the item list into the cleaning screen's adapter. An empty list finishes the activity if
 * it is still alive, and null is ignored. A non-empty list replaces the adapter data and redraws.
 */
package app.ui.wechatclean;

import androidx.lifecycle.Observer;

import app.cleaner.main.util.Utils;

import java.util.List;

public final class ListObserver implements Observer {

    public final WechatCleanFragment fragment;

    public ListObserver(WechatCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        if (list != null) {
            if (list.isEmpty()) {
                if (Utils.isActivityAlive(fragment.getActivity())) {
                    fragment.getActivity().finish();
                }
            } else {
                GarbageItemAdapter adapter = fragment.adapter;
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
