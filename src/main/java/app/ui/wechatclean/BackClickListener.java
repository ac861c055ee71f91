/*
 * Records the back-button click, then opens GarbageCleanFragment's exit dialog instead of leaving
 * directly.
 */
package app.ui.wechatclean;

import android.view.View;

import clicktrack.ClickTracker;

public final class BackClickListener implements View.OnClickListener {
    public final GarbageCleanFragment owner;

    public BackClickListener(GarbageCleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        owner.showExitDialog();
    }
}
