/*
 * Shows a full-screen interstitial ad chosen by the "adPage" intent extra. The key is looked up in
 * AdManager, and only an InterAd is shown; anything else ends the activity at once. The layout's
 * views are handed to an InterAdRender, which fills them. The activity then registers itself as
 * the ad's listener so the ad's close event can finish it. The ad instance is kept in a field so
 * onDestroy can destroy it.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalritec.cleanapps.R;

import cleaner.base.lib.ad.core.base.BaseAd;
import cleaner.base.lib.ad.core.inter.InterAd;
import cleaner.base.lib.ad.core.inter.InterAdRender;
import cleaner.base.lib.ad.core.AdManager;
import cleaner.base.lib.ad.core.AdListener;
import cleaner.base.lib.ui.click.CloseClickListener;
import cleaner.base.lib.databinding.UpGdtInterBinding;
import app.cleaner.main.util.Utils;

public class UPGDTInterActivity extends AppCompatActivity implements AdListener {

    public static final int DEFAULT_STATE = 0;
    public String adPage;
    public BaseAd<?> adInstance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            adPage = getIntent().getStringExtra("adPage");
        }
        adInstance = AdManager.INSTANCE.getAd(adPage);
        // instanceof is also false for null, so a missing ad ends the activity through finish()
        // below.
        if (adInstance instanceof InterAd) {
            InterAd interAd = (InterAd) adInstance;
            UpGdtInterBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.up_gdt_inter, null, false);
            Utils.transparentStatusBar(this);
            Utils.setStatusBarLightMode(this, true);
            Utils.fitStatusBar(dataBinding.getRoot());
            setContentView(dataBinding.getRoot());
            dataBinding.closeButton.setOnClickListener(new CloseClickListener(this));

            // Hand the layout's views to the renderer that fills them with the ad
            InterAdRender renderer = new InterAdRender();

            renderer.rootLayout = dataBinding.adRoot;
            renderer.adContainer = dataBinding.adContainer;
            renderer.adImage = dataBinding.adImage;
            renderer.adIcon = dataBinding.adIcon;
            renderer.adTitle = dataBinding.adTitle;

            renderer.adDesc = dataBinding.adDesc;
            renderer.adSource = dataBinding.adSource;
            renderer.adAction = dataBinding.adAction;
            renderer.adLogo = dataBinding.adLogo;

            renderer.adMedia = dataBinding.adMedia;

            renderer.isInterstitial = true;

            renderer.render(this,interAd);
            // Of the three callbacks, only onAdClose acts; show and click events are accepted and
            // ignored.
            interAd.listener = this;
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adInstance != null) {
            adInstance.destroy();
            // Clearing the field after destroy drops the activity's hold on the ad.
            adInstance = null;
        }
    }

    @Override
    public void onAdClose() {
        // The isFinishing check skips a second finish() if the close arrives while the activity is
        // already ending.
        if (!isFinishing()) finish();
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClick() {

    }

}
