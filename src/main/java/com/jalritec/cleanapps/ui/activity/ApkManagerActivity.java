/*
 * Scans external storage for files ending in .apk, lists them with a selection mark, and deletes
 * the selected ones on demand. The activity owns the adapter and the delete button.
 * ApkItemClickListener gets the adapter and the row position, and refreshSelectedState recomputes
 * the button from adapter.items after each change.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.module.media.MediaGroupLoader;
import app.databinding.ItemApkBinding;
import app.ui.listener.ApkItemClickListener;
import app.utils.SystemStateUtils;
import io.reactivex.rxjava3.core.Observable;
import rx.util.RxHelper;

/** The APK files on external storage; the selected ones can be deleted. */
public class ApkManagerActivity extends AppCompatActivity {
    public ApkAdapter adapter;
    public Button deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apk_manager);
        adapter = new ApkAdapter(this);
        RecyclerView list = findViewById(R.id.apk_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        deleteButton = findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(v -> deleteSelected());
        // The adapter and the button must exist before this call, which reads both; with the list
        // still empty, the button starts disabled with a count of 0.
        refreshSelectedState(this);
        // Storage is walked inside the callable, and the found list is added in one step, so the
        // adapter never holds a half-filled list; errors are only printed.
        RxHelper.subscribe(Observable.fromCallable(() -> {
            List<ApkItem> found = new ArrayList<>();
            collectApks(Environment.getExternalStorageDirectory(), found);
            return found;
        }), found -> {
            adapter.items.addAll(found);
            adapter.notifyDataSetChanged();
        }, Throwable::printStackTrace);
    }

    private static void collectApks(File dir, List<ApkItem> found) {
        for (File file : MediaGroupLoader.listFiles(dir)) {
            // Matching ignores case, so "Game.APK" is kept as well as "game.apk".
            if (file.getName().toLowerCase().endsWith(".apk")) {
                found.add(new ApkItem(file));
            }
        }
    }

    /** Deletes the selected files; one that could not be deleted stays listed. */
    private void deleteSelected() {
        // Removal goes through the iterator so the list can shrink while it is walked. For
        // example, with three items selected and one delete failing, that one stays listed and
        // selected, and the button then shows 1.
        Iterator<ApkItem> it = adapter.items.iterator();
        while (it.hasNext()) {
            ApkItem item = it.next();
            if (item.selected && item.file.delete()) {
                it.remove();
            }
        }
        // The whole list is redrawn because removed rows leave no fixed positions to notify.
        adapter.notifyDataSetChanged();
        refreshSelectedState(this);
    }

    /** The delete control shows how many files are selected and works only when some are. */
    public static void refreshSelectedState(ApkManagerActivity activity) {
        int count = 0;
        for (ApkItem item : activity.adapter.items) {
            if (item.selected) {
                count++;
            }
        }
        activity.deleteButton.setEnabled(count > 0);
        // The count fills the apk_delete format string, so the label matches the number a delete
        // would try.
        activity.deleteButton.setText(activity.getString(R.string.apk_delete, count));
    }

    /**
     * One listed file and its selection; selected starts false, so nothing is selected after a
     * scan.
     */
    public static class ApkItem {
        public final File file;
        public boolean selected;

        ApkItem(File file) {
            this.file = file;
        }
    }

    public static class ApkViewHolder extends RecyclerView.ViewHolder {
        public final ItemApkBinding binding;

        ApkViewHolder(ItemApkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * items is the one list that the activity, the delete step and the click listener all read and
     * change.
     */
    public static class ApkAdapter extends RecyclerView.Adapter<ApkViewHolder> {
        public final ApkManagerActivity activity;
        public final List<ApkItem> items = new ArrayList<>();

        ApkAdapter(ApkManagerActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public ApkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ApkViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_apk, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ApkViewHolder holder, int position) {
            ApkItem item = items.get(position);
            holder.binding.name.setText(item.file.getName());
            // The size is read from disk on each bind, not cached in ApkItem.
            holder.binding.size.setText(SystemStateUtils.formatSize(item.file.length(), true));
            holder.binding.selectView.setBackgroundResource(item.selected ? R.drawable.ic_apk_selected : R.drawable.ic_apk_unselected);
            // A fresh listener per bind carries this row's position and holder.
            holder.itemView.setOnClickListener(new ApkItemClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
