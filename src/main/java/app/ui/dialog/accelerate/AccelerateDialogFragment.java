/*
 * Shows a progress dialog whose numbers are drawn at random and then animated. setupViews picks a
 * start value and a duration of 2000 to 3999 ms, and drives an int ValueAnimator. The animator's
 * update and end listeners write into a ProgressInfo that is shared through the view model's
 * progressInfo LiveData, which ProgressInfoObserver and AnimationResObserver turn into view
 * changes. The dialog logs show and close events keyed by moduleType. When an ad page name is
 * supplied and ads are enabled for it, it also requests a native ad sized to the screen.
 */
package app.ui.dialog.accelerate;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import adsdk.core.AdLoader;
import adsupport.AdHelper;
import com.lbe.uniads.UniAdsExtensions;
import com.lbe.uniads.loader.WaterfallAdsLoader;
import com.jalritec.cleanapps.MApp;
import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.track.TrackHelper;

import app.cleaner.main.databinding.DialogAccelerateBinding;
import app.cleaner.main.databinding.LayoutAdContainerBinding;
import app.cleaner.main.module.accelerate.AccelerateViewModel;
import app.cleaner.main.module.accelerate.CleanEndListener;
import app.cleaner.main.module.accelerate.CleanUpdateListener;
import app.cleaner.main.module.accelerate.OptimizeEndListener;
import app.cleaner.main.module.accelerate.OptimizeUpdateListener;
import app.module.common.track.EventLogger;
import app.anim.AnimatorUtils;
import app.cleaner.main.util.Utils;

import java.util.Map;
import java.util.Random;

public class AccelerateDialogFragment extends BaseDialogFragment<DialogAccelerateBinding> {
    public AccelerateViewModel viewModel;
    /**
     * Only 1 selects the memory branch of the animation below; every other value takes the
     * residue-clean branch, while the title and event keys tell 1, 2 and any other value apart.
     */
    public int moduleType; // 1:accelerate 2:uninstall_app

    @Override
    public int getLayoutId() {
        return R.layout.dialog_accelerate;
    }

    @Override
    public void setupViews() {
        // adPageName keeps its previous value when the fragment has no arguments, which leaves the
        // ad block at the end of this method skipped if it is still empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            adPageName = bundle.getString("extra_ad_page_name");
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so its handler and
        // LiveData belong to this dialog's lifetime.
        viewModel = new ViewModelProvider(this).get(AccelerateViewModel.class);
        moduleType = getArguments().getInt("module");
        binding.btnAction.setOnClickListener(new DialogActionClickListener(this));
        binding.tvTitle.setText(moduleType != 1 ? moduleType != 2 ? "WIFI\u94fe\u63a5" : "\u81ea\u52a8\u6e05\u7406" : "\u81ea\u52a8\u4f18\u5316");
        // The observers are attached before the setValue calls below, so both the animation
        // resource and the first ProgressInfo reach them once the fragment is started.
        viewModel.progressInfo.observe(this, new ProgressInfoObserver(this));
        viewModel.animationRes.observe(this, new AnimationResObserver(this));

        // Progress animation: memory usage for module 1, residue cleaning otherwise
        int duration = new Random().nextInt(2000) + 2000;
        AccelerateViewModel.ProgressInfo info = new AccelerateViewModel.ProgressInfo();
        Random random = new Random();
        if (moduleType == 1) {
            // The start percent is 70..89 and the drop is 15..34; for example, 80 with a drop of
            // 20 animates 80 down to 60.
            int percent = random.nextInt(20) + 70;
            info.title = "\u5185\u5b58\u4f7f\u7528" + percent + "%";
            info.message = "\u6b63\u5728\u4f18\u5316...";
            viewModel.animationRes.setValue(2131755010);
            int decrease = random.nextInt(20) + 15;
            ValueAnimator animator = AnimatorUtils.createIntAnimator(percent, percent - decrease, new OptimizeUpdateListener(viewModel, info));
            animator.setDuration(duration);
            // The end listener gets the same drop value and the same info object that the update
            // listener changes.
            animator.addListener(new OptimizeEndListener(viewModel, info, decrease));
            animator.start();
        } else {
            // The start value is 0..19, and the animation runs down to 0.
            int percent = random.nextInt(20);
            info.title = "\u68c0\u6d4b\u5230\u5e94\u7528\u5df2\u5378\u8f7d";
            info.message = "\u6e05\u7406\u6b8b\u7559\u4e2d " + percent + "%";
            viewModel.animationRes.setValue(2131755018);
            ValueAnimator animator = AnimatorUtils.createIntAnimator(percent, 0, new CleanUpdateListener(viewModel, info));
            animator.setDuration(duration);
            animator.addListener(new CleanEndListener(viewModel, info, random));
            animator.start();
        }
        // info is posted after the animator starts; the listeners keep changing this same instance
        // afterwards.
        viewModel.progressInfo.setValue(info);

        // This key selection has the same shape as the close-event selection in onDestroy, so each
        // module's show and close events stay paired.
        String event = moduleType != 1 ? moduleType != 2 ? "" : "event_uninstall_app_dialog_show" : "event_accelerae_auto_dialog_show";
        HandlerThread trackThread = TrackHelper.handlerThread;
        EventLogger.logEvent(event, null);

        LayoutAdContainerBinding adLayout = binding.adLayout;
        // The close button is wired whenever a page name exists, even when ads are disabled for
        // that page.
        if (!TextUtils.isEmpty(adPageName)) {
            adLayout.btnClose.setOnClickListener(new AdCloseClickListener(this, adLayout));
            if (AdHelper.isAdEnabled(adPageName)) {
                AdLoader<g.r.e.a_2> adsLoader = AdHelper.adsManager.createNativeLoader(adPageName);
                if (adsLoader != null) {
                    // The width is the screen width minus 60dp converted to pixels, then
                    // truncated; for example, a 1080 px screen at density 3 gives 1080 - 180 =
                    // 900.
                    int adWidth = (int) (Utils.getScreenWidth() - Utils.dp2px(MApp.instance, 60.0F));
                    // The cast requires createNativeLoader to return a WaterfallAdsLoader; any
                    // other AdLoader type throws ClassCastException here.
                    WaterfallAdsLoader<g.r.e.a_2> loader = (WaterfallAdsLoader) adsLoader;
                    loader.l(adWidth, 0);
                    Map extensions = UniAdsExtensions.a;
                    loader.k("tt_dislike_dialog", new AdDislikeCallback(this, adLayout));
                    loader.j(new AdLoadListener(this, adLayout));
                    loader.d(-1L);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is null if the fragment is destroyed before setupViews ran. In that case
        // neither the handler cleanup nor the close event happens.
        if (viewModel != null) {
            // Passing null removes every pending callback and message on the view model's handler,
            // so nothing queued for this dialog runs after it is destroyed.
            viewModel.handler.removeCallbacksAndMessages(null);
            String event = moduleType != 1 ? moduleType != 2 ? "" : "event_uninstall_app_dialog_close" : "event_accelerae_auto_dialog_close";
            HandlerThread trackThread = TrackHelper.handlerThread;
            EventLogger.logEvent(event, null);
        }
    }

}
