package cleaner.base.lib.ad.core.inter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for the ad library's renderer (the library is not served): fills the views it is
 * handed with a plain placeholder ad for the ad's page.
 */
public class InterAdRender {
    public ConstraintLayout rootLayout;
    public FrameLayout adContainer;
    public ImageView adImage;
    public ImageView adIcon;
    public TextView adTitle;
    public TextView adDesc;
    public TextView adSource;
    public TextView adAction;
    public ImageView adLogo;
    public FrameLayout adMedia;
    public boolean isInterstitial;

    public void render(Activity activity, InterAd ad) {
        adTitle.setText("AD");
        adDesc.setText(ad.content);
        adSource.setText(isInterstitial ? "interstitial" : "native");
        adAction.setText("查看");
        adImage.setBackgroundColor(Color.LTGRAY);
        adIcon.setBackgroundColor(Color.GRAY);
        adLogo.setBackgroundColor(Color.DKGRAY);
        adAction.setOnClickListener(v -> {
            if (ad.listener != null) {
                ad.listener.onAdClick();
            }
        });
    }
}
