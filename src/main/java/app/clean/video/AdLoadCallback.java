package app.clean.video;

import com.lbe.uniads.UniAds;

import ads.core.AdCallback;
import ads.core.AdEventListener;
import ads.core.AdPopup;
import ads.core.AdResult;

/**
 * Every outcome ends by finishing the fragment's activity: a failed load, a null ad, or the
 * dismissal of a shown ad.
 */
public class AdLoadCallback implements AdCallback<AdPopup> {
    public final VideoCleanFragment fragment;

    public AdLoadCallback(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed() {
        // touching the field makes sure VideoCleanFragment is initialised
        int none = VideoCleanFragment.NONE;
        fragment.finishActivity();
    }

    @Override
    public void onLoaded(AdResult<AdPopup> adResult) {
        AdPopup ad = adResult.get();
        if (ad != null) {
            ad.setEventListener(new AdEventListener() {
                @Override
                public void onClick(UniAds ad) {
                }

                @Override
                public void onShow(UniAds ad) {
                }

                @Override
                public void onDismiss(UniAds ad) {
                    // The dismissed ad is recycled before the activity is finished.
                    if (ad != null) {
                        ad.recycle();
                    }
                    int none = VideoCleanFragment.NONE;
                    fragment.finishActivity();
                }
            });
            // The activity stays open while the ad shows; onDismiss finishes it.
            ad.show(fragment.getActivity());
        } else {
            int none = VideoCleanFragment.NONE;
            fragment.finishActivity();
        }
    }
}
