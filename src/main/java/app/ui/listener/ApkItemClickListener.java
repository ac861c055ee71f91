/*
 * Click listener for one row of the APK list. It flips the selected flag of the item at a fixed
 * position, repaints the row's selection marker to match, and then asks the activity to refresh
 * its selection state.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.ApkManagerActivity;

import clicktrack.ClickTracker;

public class ApkItemClickListener implements View.OnClickListener {
    public final ApkManagerActivity.ApkAdapter adapter;
    public final int position;
    public final ApkManagerActivity.ApkViewHolder row;

    /**
     * The position is stored when the listener is built, so it must still index adapter.items when
     * the click arrives.
     */
    public ApkItemClickListener(ApkManagerActivity.ApkAdapter apkAdapter, int i, ApkManagerActivity.ApkViewHolder apkViewHolder) {
        this.adapter = apkAdapter;
        this.position = i;
        this.row = apkViewHolder;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        boolean isSelected = false;
        this.adapter.items.get(this.position).selected = !this.adapter.items.get(this.position).selected;
        ApkManagerActivity.ApkViewHolder viewHolder = this.row;
        if (this.adapter.items.get(this.position).selected) {
            isSelected = true;
        }
        // The marker background is chosen from the flag just toggled: one drawable for selected
        // and another for unselected.
        viewHolder.binding.selectView.setBackgroundResource(isSelected ? 2131231060 : 2131231061);
        ApkManagerActivity.refreshSelectedState(this.adapter.activity);
    }
}
