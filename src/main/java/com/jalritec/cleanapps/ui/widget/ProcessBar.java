/*
 * Wraps the platform progress bar so callers can set its value through setProcess, which only
 * forwards to setProgress.
 */
package com.jalritec.cleanapps.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A progress bar set through setProcess, as the battery screen's listeners call it. */
public class ProcessBar extends ProgressBar {
    public ProcessBar(Context context, AttributeSet attrs) {
        // Passes the horizontal style attribute as the default, so the bar draws as a horizontal
        // track unless the layout's attributes set another style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProcess(int process) {
        setProgress(process);
    }
}
