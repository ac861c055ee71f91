/*
 * View helpers for the clean screens. The first shows a dialog built from a BaseDialogItem layout,
 * which closes itself after any of its clickable controls is used. The second is the row holder of
 * the WeChat clean list. The dialog hooks its controls through their accessibility delegates, so
 * it works with whatever click listeners the item set, without replacing them.
 */
package app.module.garbage.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

import app.cleaner.main.module.model.StorageInfo;
import app.cleaner.main.module.model.WechatCategoryItem;
import app.databinding.ViewCleanItemBinding;
import app.module.wechat.CleanListItem;
import app.ui.BaseDialogItem;
import app.ui.BaseRecyclerAdapter;
import app.utils.SystemStateUtils;

/** Dialog and list-row helpers. */
public final class CleanViewUtils {
    private CleanViewUtils() {
    }

    /**
     * Shows the item's layout in a dialog. Every control of the dialog closes it once its own
     * click listener, set by the item, has run.
     */
    public static Dialog showDialog(Context context, BaseDialogItem item) {
        Dialog dialog = new Dialog(context);
        // Inflated without a parent, so setContentView supplies the layout's container.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), item.getLayoutId(), null, false);
        item.onBind(binding);
        // Must come after onBind: only views that already have a click listener are hooked, so
        // listeners added later do not close the dialog.
        dismissOnClick(binding.getRoot(), dialog);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so back and outside touches are ignored and only a control closes the
        // dialog.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // Transparent, so the layout's own background shows instead of the default dialog
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return dialog;
    }

    private static void dismissOnClick(View view, Dialog dialog) {
        // Replaces any accessibility delegate the item set on this view.
        if (view.hasOnClickListeners()) {
            // performClick() reports the click to the accessibility delegate after the listener.
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    // The event is still sent normally before the dialog is dismissed.
                    super.sendAccessibilityEvent(host, eventType);
                    if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        dialog.dismiss();
                    }
                }
            });
        }
        // Recurses into every child, so controls at any depth are covered.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dismissOnClick(((ViewGroup) view).getChildAt(i), dialog);
            }
        }
    }

    /** The WeChat clean list's row (its one view type): a category's title and size. */
    public static RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        ViewCleanItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_clean_item, parent, false);
        // viewType is not checked: every row uses this holder, and bind uses the captured binding.
        return new BaseRecyclerAdapter.ItemHolder(binding.getRoot()) {
            @Override
            public void bind(CleanListItem item) {
                // Cast without a check, so any item that is not a WechatCategoryItem throws
                // ClassCastException.
                StorageInfo info = ((WechatCategoryItem) item).info;
                binding.tvTitle.setText(info.title);
                binding.tvSize.setText(SystemStateUtils.formatSize(info.size, false));
            }
        };
    }
}
