/*
 * Repair listener that only holds the permission adapter. PermissionRepairClickListener casts to
 * this type and reaches the activity through that adapter.
 */
package app.ui.listener;

import com.jalritec.cleanapps.ui.activity.PermissionRepairActivity;

public class PermissionRepairCallbackImpl implements PermissionRepairActivity.OnRepairListener {

    public final PermissionRepairActivity.PermissionAdapter callback;

    public PermissionRepairCallbackImpl(PermissionRepairActivity.PermissionAdapter callback) {
        this.callback = callback;
    }
}
