/*
 * Lets a ViewPager's touch paging be turned off at run time. While the flag is false, both touch
 * hooks report every event as not handled, so the pager neither takes touches from its children
 * nor scrolls, while code can still change pages.
 */
package com.jalritec.cleanapps.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be switched off. */
public class SwitchableViewPager extends ViewPager {
    /**
     * Starts true, so a pager inflated from a layout swipes like a plain ViewPager until
     * setScrollingEnabled(false).
     */
    private boolean scrollingEnabled = true;

    public SwitchableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled the superclass never sees the event and builds
        // no drag state from it.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
