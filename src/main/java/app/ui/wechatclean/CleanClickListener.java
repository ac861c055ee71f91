/*
 * Records each tap on the clean button and passes it to the fragment's cleanGarbage, which decides
 * whether anything is cleaned.
 */
package app.ui.wechatclean;

import android.view.View;

import clicktrack.ClickTracker;

public final class CleanClickListener implements View.OnClickListener {

    public final GarbageCleanFragment fragment;

    public CleanClickListener(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.trackClick(v);
        fragment.cleanGarbage();
    }
}
