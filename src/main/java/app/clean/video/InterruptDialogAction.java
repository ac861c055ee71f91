/*
 * Handles the answer from the interrupt dialog. The placement string is checked with AdHelper and,
 * when enabled, is used to create the loader. The loader's result goes to an AdLoadCallback that
 * holds the same fragment.
 */
package app.clean.video;

import com.lbe.uniads.loader.WaterfallAdsLoader;

import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.utils.ResultCallback;

/**
 * The scan's interrupt dialog: continue keeps scanning; exit leaves through the placement's ad
 * (AdLoadCallback finishes the screen), or at once when the placement is off.
 */
public class InterruptDialogAction implements ResultCallback<Boolean> {
    public final VideoCleanFragment fragment;
    public final String placement;

    public InterruptDialogAction(VideoCleanFragment fragment, String placement) {
        this.fragment = fragment;
        this.placement = placement;
    }

    @Override
    public void onResult(Boolean keepScanning) {
        // The dialog must report a non-null value, since a null Boolean fails when it is unboxed
        // here.
        if (keepScanning) {
            return;
        }
        if (!AdHelper.isAdEnabled(placement)) {
            fragment.finishActivity();
            return;
        }
        // The cast requires this placement's loader to be a WaterfallAdsLoader of AdPopup. The
        // activity and the callback are handed over before d(0L) is called.
        WaterfallAdsLoader<AdPopup> loader = (WaterfallAdsLoader<AdPopup>) AdHelper.adsManager.createLoader(placement);
        loader.i(fragment.getActivity());
        loader.j(new AdLoadCallback(fragment));
        loader.d(0L);
    }
}
