/*
 * Click handler for one permission row. After recording the click, and only if the holder has a
 * repair listener, it reaches PermissionRepairActivity through that listener's adapter, stores the
 * row's item as pendingItem and starts repairing it.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.PermissionRepairActivity;

import clicktrack.ClickTracker;

public class PermissionRepairClickListener implements View.OnClickListener {
    public final PermissionRepairActivity.PermissionViewHolder holder;
    public final PermissionRepairActivity.PermissionItem pending;

    public PermissionRepairClickListener(PermissionRepairActivity.PermissionViewHolder holder, PermissionRepairActivity.PermissionItem pending) {
        this.holder = holder;
        this.pending = pending;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        PermissionRepairActivity.OnRepairListener listener = holder.listener;
        if(listener != null) {
            PermissionRepairActivity.PermissionItem item = pending;
            // The cast requires the holder's listener to be a PermissionRepairCallbackImpl; any
            // other implementation throws ClassCastException here.
            PermissionRepairActivity activity = ((PermissionRepairCallbackImpl) listener).callback.activity;
            // pendingItem is set before repair is called, so it already names this item while the
            // repair runs.
            activity.pendingItem = item;
            activity.repair(item);
        }
    }
}
