/*
 * Holds the state of the garbage clean screen: the group headers, the item lists per group from
 * the scan, and the running and final sizes. The scan and clean pieces in this package write into
 * these fields. Bus listeners update totalSize and scanningFile during the scan, and
 * handleScanResult installs the result. When cleaning, the consumers lower totalSize per item and
 * then recompute the sizes. getGroups must be called before any result or toggle arrives, because
 * those read groups.
 */
package app.module.garbage;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.rxbus.RxBus;
import com.jalritec.cleanapps.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.wechatclean.GarbageGroup;
import app.ui.wechatclean.GarbageItem;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The garbage found on the phone: one group per kind of junk, childList holding each group's
 * items in the same order, and the total and checked sizes.
 */
public class GarbageCleanViewModel extends ViewModel {
    /** The kinds of junk, in the order of the groups; see ScanGarbageFunction. */
    static final int[] GROUP_NAMES = {R.string.garbage_app_cache, R.string.garbage_apk,
            R.string.garbage_log, R.string.garbage_temp};

    /**
     * Owned here and disposed in onCleared, so the streams the screen adds end with the view
     * model.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<List<List<GarbageItem>>> childList = new MutableLiveData<>();
    /**
     * Starts at 0L so that CleanItemConsumer can subtract from it before any result exists.
     */
    public final MutableLiveData<Long> totalSize = new MutableLiveData<>(0L);
    public final MutableLiveData<Long> selectedSize = new MutableLiveData<>();
    public final MutableLiveData<String> scanningFile = new MutableLiveData<>();
    MutableLiveData<List<GarbageGroup>> groups;

    public LiveData<List<GarbageGroup>> getGroups(Context context) {
        // Built once; later calls return the same LiveData even if given another context.
        if (groups == null) {
            List<GarbageGroup> list = new ArrayList<>();
            for (int name : GROUP_NAMES) {
                list.add(new GarbageGroup(context.getString(name), 0));
            }
            groups = new MutableLiveData<>(list);
        }
        return groups;
    }

    /** Shows the scan's items (one list per group, or none when the scan failed) with their sizes. */
    public void handleScanResult(List<List<GarbageItem>> result) {
        // Sets state 1 on every header, including when the scan failed and the result is empty.
        for (GarbageGroup group : groups.getValue()) {
            group.state = 1;
        }
        childList.setValue(result);
        updateSizes();
    }

    /**
     * Both positions must be in range for the current result.
     */
    public void toggleChild(int groupPosition, int childPosition) {
        GarbageItem item = childList.getValue().get(groupPosition).get(childPosition);
        item.checked = !item.checked;
        updateSizes();
    }

    /** Sums each group's checked and unchecked items, then the total and the checked size. */
    void updateSizes() {
        List<List<GarbageItem>> children = childList.getValue();
        long total = 0;
        long selected = 0;
        // Group i of children pairs with header i in groups, so the result must not have more
        // lists than GROUP_NAMES has entries. For example, a group with 300 checked and 200
        // unchecked gets 200 unselected and 300 selected, adding 500 to the total and 300 to the
        // selected size.
        for (int i = 0; i < children.size(); i++) {
            long checked = 0;
            long unchecked = 0;
            for (GarbageItem item : children.get(i)) {
                if (item.checked) {
                    checked += item.getTotalSize();
                } else {
                    unchecked += item.getTotalSize();
                }
            }
            GarbageGroup group = groups.getValue().get(i);
            group.unselectedSize = unchecked;
            group.setSelectedSize(checked);
            total += checked + unchecked;
            selected += checked;
        }
        totalSize.setValue(total);
        selectedSize.setValue(selected);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        // Drops the RxBus subscriptions registered with this model as subscriber, so bus events
        // stop reaching its LiveData.
        RxBus.getDefault().unregister(this);
    }
}
