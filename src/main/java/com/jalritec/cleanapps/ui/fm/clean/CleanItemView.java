/*
 * Inflates the garbage list's group-row layout and lets a caller set a click listener on its check
 * mark only.
 */
package com.jalritec.cleanapps.ui.fm.clean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jalritec.cleanapps.R;

import app.databinding.ViewCleanItemBinding;

/** A group row of the garbage list; its check mark selects the whole group. */
public class CleanItemView extends FrameLayout {
    public final ViewCleanItemBinding binding;

    public CleanItemView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_clean_item, this, true);
    }

    /**
     * Only the check icon gets the listener, so a click elsewhere on the row does not toggle the
     * group's selection.
     */
    public void setCheckClickListener(View.OnClickListener listener) {
        binding.ivCheck.setOnClickListener(listener);
    }
}
