/*
 * Inflates the garbage list's item-row layout into this FrameLayout and exposes its data binding.
 */
package com.jalritec.cleanapps.ui.fm.clean;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jalritec.cleanapps.R;

import app.databinding.ViewCleanExpandItemBinding;

/** An item row of the garbage list. */
public class CleanExpandItemView extends FrameLayout {
    public final ViewCleanExpandItemBinding binding;

    public CleanExpandItemView(Context context) {
        super(context);
        // attach set to true makes the inflated layout this view's child, so the binding's views
        // are what the row shows.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_clean_expand_item, this, true);
    }
}
