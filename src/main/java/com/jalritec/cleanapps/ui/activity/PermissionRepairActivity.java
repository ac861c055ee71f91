/*
 * Finds which of three runtime permissions the app lacks and lists one row per missing permission,
 * with its display name, in a RecyclerView. A row's repair button goes through
 * PermissionRepairClickListener and the adapter's shared OnRepairListener, and repair() asks the
 * system for that single permission under REQUEST_REPAIR. When the answer comes back, a grant
 * removes the row held in pendingItem. A denial instead shows a non-cancellable dialog whose
 * confirm and cancel listeners receive this activity. twiceDialogPending keeps that dialog from
 * being built again while it is set.
 */
package com.jalritec.cleanapps.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.PermissionRepairCallbackImpl;
import app.ui.listener.PermissionRepairCancelClickListener;
import app.ui.listener.PermissionRepairClickListener;
import app.ui.listener.PermissionRepairConfirmClickListener;
import app.util.ActivityUtils;

/**
 * Lists the permissions the app's jobs need that are not granted yet. A row's repair asks for its
 * permission; coming back without it shows a second dialog that can ask once more.
 */
public class PermissionRepairActivity extends AppCompatActivity {
    /**
     * Request code for every repair request; onRequestPermissionsResult ignores results carrying
     * any other code.
     */
    public static final int REQUEST_REPAIR = 513;
    /** The permissions the main screen asks for, with the name shown for each. */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    /**
     * Parallel to PERMISSIONS by index, so TITLES[i] is the name shown for PERMISSIONS[i]; both
     * arrays must keep the same length and order.
     */
    private static final int[] TITLES = {R.string.permission_storage, R.string.permission_location,
            R.string.permission_phone};

    /**
     * Holds the rows still missing; onRequestPermissionsResult removes granted rows from its items
     * list directly.
     */
    public PermissionAdapter adapter;
    /**
     * The row whose result is awaited; both the grant branch and the denial dialog's message read
     * it.
     */
    public PermissionItem pendingItem;
    /**
     * Set by repair() to the permission last asked for.
     */
    public String currentPermission;
    /**
     * Once true, further denials show no new dialog while it stays set.
     */
    public boolean twiceDialogPending;
    /**
     * Kept so the dialog's button listeners, which receive this activity, can reach it.
     */
    public AlertDialog twiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_repair);
        adapter = new PermissionAdapter(this);
        // Only permissions not yet granted get a row; with storage already granted, for example,
        // the list holds just location and phone.
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (!ActivityUtils.hasPermission(PERMISSIONS[i])) {
                adapter.items.add(new PermissionItem(PERMISSIONS[i], TITLES[i]));
            }
        }
        RecyclerView list = findViewById(R.id.permission_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Records the permission and asks for it; the answer arrives asynchronously in
     * onRequestPermissionsResult.
     */
    public void repair(PermissionItem item) {
        currentPermission = item.permission;
        requestPermission(currentPermission);
    }

    public void requestPermission(String permission) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_REPAIR);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_REPAIR) {
            return;
        }
        // The results array can be empty when the request is interrupted, so the length check
        // treats that case as a denial rather than indexing out of range.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The list changes size here, so the whole adapter is refreshed.
            adapter.items.remove(pendingItem);
            adapter.notifyDataSetChanged();
        } else if (!twiceDialogPending) {
            // Set before the dialog is built so that a second denial arriving while it is shown
            // does not stack another one.
            twiceDialogPending = true;
            twiceDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.permission_repair_twice, getString(pendingItem.title)))
                    .setPositiveButton(R.string.permission_repair_again, null)
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(false)
                    .show();
            // Buttons exist only after show(), and setting their click listeners directly, rather
            // than through the builder, means a click does not dismiss the dialog by itself.
            twiceDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PermissionRepairConfirmClickListener(this));
            twiceDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new PermissionRepairCancelClickListener(this));
        }
    }

    /** Whatever a row's repair control reaches its screen through. */
    public interface OnRepairListener {
    }

    /**
     * One missing permission and the string resource of its display name.
     */
    public static class PermissionItem {
        public final String permission;
        public final int title;

        PermissionItem(String permission, int title) {
            this.permission = permission;
            this.title = title;
        }
    }

    /**
     * Holds one row's views and the listener its repair control reports to; onCreateViewHolder
     * sets the listener.
     */
    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        public OnRepairListener listener;
        final TextView title;
        final View repairButton;

        PermissionViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            repairButton = view.findViewById(R.id.repair_button);
        }
    }

    /**
     * Backs the list with items and gives every row the same OnRepairListener.
     */
    public static class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {
        public final PermissionRepairActivity activity;
        public final List<PermissionItem> items = new ArrayList<>();
        /**
         * Created once per adapter and handed to every holder, so all rows report through the same
         * object, which can reach the adapter and, through it, the activity.
         */
        private final OnRepairListener listener = new PermissionRepairCallbackImpl(this);

        PermissionAdapter(PermissionRepairActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PermissionViewHolder holder = new PermissionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_permission_repair, parent, false));
            holder.listener = listener;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            PermissionItem item = items.get(position);
            holder.title.setText(item.title);
            // A new click listener on each bind captures the item now at this position, since
            // holders are recycled across rows.
            holder.repairButton.setOnClickListener(new PermissionRepairClickListener(holder, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
