package adsdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lbe.uniads.UniAds;

/**
 * Stand-in for the ad SDK's full-screen ad (the SDK is not served): show() puts up a plain
 * full-screen placeholder with a close control; closing it tells the listener the ad was dismissed.
 */
public class AdPopup implements UniAds {
    public final String placement;
    public AdEventListener listener;

    public AdPopup(String placement) {
        this.placement = placement;
    }

    public void registerCallback(AdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(activity);
        label.setTextColor(Color.WHITE);
        label.setText("AD · " + placement);
        Button close = new Button(activity);
        close.setText("关闭");
        content.addView(label);
        content.addView(close);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdDismiss(this);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow(this);
        }
    }

    @Override
    public void recycle() {
    }
}
