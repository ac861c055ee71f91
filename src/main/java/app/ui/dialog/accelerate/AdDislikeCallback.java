/*
 * A Runnable the ad runs as its dislike action; running it hides the container's root but leaves
 * its child views in place.
 */
package app.ui.dialog.accelerate;

import app.cleaner.main.databinding.LayoutAdContainerBinding;
import app.cleaner.main.util.Utils;

/** Run by the ad when the user marks it as unwanted: hides the ad container. */
public class AdDislikeCallback implements Runnable {
    public final LayoutAdContainerBinding adLayout;

    public AdDislikeCallback(AccelerateDialogFragment fragment, LayoutAdContainerBinding adLayout) {
        this.adLayout = adLayout;
    }

    @Override
    public void run() {
        Utils.setVisible(adLayout.getRoot(), false);
    }
}
