/*
 * Receives the result of a native ad load for the accelerate dialog. On success the ad's view
 * replaces whatever the container held and the container is shown; on failure the container is
 * hidden.
 */
package app.ui.dialog.accelerate;

import adsdk.core.AdCallback;
import adsdk.core.AdResult;
import app.cleaner.main.databinding.LayoutAdContainerBinding;
import app.cleaner.main.util.Utils;

/** Puts the loaded native ad into the ad container and shows it; a failed load hides it. */
public class AdLoadListener implements AdCallback<g.r.e.a_2> {
    public final AccelerateDialogFragment fragment;
    public final LayoutAdContainerBinding adLayout;

    public AdLoadListener(AccelerateDialogFragment fragment, LayoutAdContainerBinding adLayout) {
        this.fragment = fragment;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdsLoaded(AdResult<g.r.e.a_2> result) {
        g.r.e.a_2 ad = result.get();
        // The dialog may have gone while the ad loaded.
        if (!fragment.isAdded()) {
            // The ad is recycled instead of shown, because no attached fragment is left to supply
            // a context.
            ad.recycle();
            return;
        }
        // Clearing first keeps at most one ad view in the container across repeated loads.
        adLayout.adContainer.removeAllViews();
        adLayout.adContainer.addView(ad.getAdsView(fragment.requireContext()));
        Utils.setVisible(adLayout.getRoot(), true);
    }

    @Override
    public void onAdsFailed() {
        Utils.setVisible(adLayout.getRoot(), false);
    }
}
