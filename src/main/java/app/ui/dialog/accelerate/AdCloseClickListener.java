/*
 * Handles a tap on the ad container's close control: it records the click, removes every ad view
 * from the container and hides the container's root.
 */
package app.ui.dialog.accelerate;

import android.view.View;

import app.cleaner.main.databinding.LayoutAdContainerBinding;
import app.cleaner.main.util.Utils;
import clicktrack.ClickTracker;

/** The ad container's close control: hides the container and drops the ad. */
public class AdCloseClickListener implements View.OnClickListener {
    public final LayoutAdContainerBinding adLayout;

    public AdCloseClickListener(AccelerateDialogFragment fragment, LayoutAdContainerBinding adLayout) {
        this.adLayout = adLayout;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // The views are removed before the container is hidden, so the ad no longer sits in the
        // layout.
        adLayout.adContainer.removeAllViews();
        Utils.setVisible(adLayout.getRoot(), false);
    }
}
