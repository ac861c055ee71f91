/*
 * Reacts to each selected-size update. The first update, while the clean button is still disabled,
 * ends the scan view. It enables the button, stops the rotation, shrinks the width and two text
 * sizes, fades the scan views out and the list and result views in, and logs the result with the
 * total size and a status. Every update, first or not, relabels the button with the formatted
 * selected size.
 */
package app.ui.wechatclean;

import android.os.HandlerThread;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.track.TrackHelper;

import app.anim.AnimatorUtils;
import app.cleaner.main.util.Utils;
import app.module.common.track.EventLogger;
import app.utils.SystemStateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScanResultObserver implements Observer {

    public final GarbageCleanFragment fragment;

    public ScanResultObserver(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Long size = (Long) o;
        // The disabled button works as a first-time flag. Enabling it here makes later updates
        // skip straight to the label.
        if (!fragment.binding.btnClean.isEnabled()) {
            fragment.binding.btnClean.setEnabled(true);
            double width = Utils.getScreenWidth();
            fragment.toggleAnimation(false);
            // Example: on a screen 1080 pixels wide, the width animates from 734 to 475.
            AnimatorUtils.createIntAnimator((int) (width * 0.68), (int) (width * 0.44), new WidthUpdateListener(fragment)).start();
            AnimatorUtils.createIntAnimator(20, 16, new TextSizeUpdateListener(fragment)).start();
            AnimatorUtils.createIntAnimator(50, 40, new AnimTextSizeListener(fragment)).start();
            fragment.binding.scanLayout.animate().alpha(0f).setDuration(500).start();
            fragment.binding.scanAnimView.animate().alpha(0f).setDuration(500).start();
            fragment.binding.expandList.animate().alpha(1f).setDuration(500).start();
            fragment.binding.resultHeader.animate().alpha(1f).setDuration(500).start();
            fragment.binding.resultPanel.setVisibility(View.VISIBLE);
            fragment.binding.resultPanel.animate().alpha(1f).setDuration(500).start();
            JSONObject trackJson = new JSONObject();
            Object value = fragment.viewModel.totalSize.getValue();
            try {
                trackJson.putOpt("number", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The status is "need" when the total size is positive and "clean" otherwise.
            // totalSize must hold a value here because it is unboxed.
            String status = fragment.viewModel.totalSize.getValue().longValue() > 0L ? "need" : "clean";
            try {
                trackJson.putOpt("status", status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // reading the field makes sure TrackHelper is initialised before the event is sent
            HandlerThread thread = TrackHelper.handlerThread;
            EventLogger.logEvent("event_trash_clean_scan_result", trackJson);
        }
        // size is unboxed here, so the observed value must not be null.
        fragment.binding.btnClean.setText(fragment.getResources().getString(R.string.view_fast_clean_text,
                SystemStateUtils.formatSize(size.longValue(), false)));
    }
}
