/*
 * Handles a tap on one charge-protection mode row. If the row is enabled, it writes the tapped
 * mode into every item of the adapter's list and redraws the list. It then stores the mode under
 * "charge_protect_mode" and logs a screensaver-click event whose "type" names the mode. A tap on a
 * disabled row is only passed to ClickTracker.
 */
package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.ChargeProtectActivity;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.module.common.prefs.PreferenceStore;
import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

public class ChargeModeClickListener implements View.OnClickListener {
    public final ChargeProtectActivity.ModeAdapter adapter;
    public final ChargeProtectActivity.ModeItem item;

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        ChargeProtectActivity.ModeItem itemBean = this.item;
        // Each item holds the selected mode itself, so every row is updated, not just the tapped
        // one; notifyDataSetChanged then redraws all rows with the new selection.
        if (itemBean.enabled) {
            int mode = itemBean.mode;
            Iterator<ChargeProtectActivity.ModeItem> it = adapter.items.iterator();
            while (it.hasNext()) {
                it.next().selectedMode = mode;
            }
            adapter.notifyDataSetChanged();
            PreferenceStore.getInstance().putInt("charge_protect_mode", itemBean.mode);
            ChargeProtectActivity chargeProtectActivity = this.adapter.activity;
            int clickedMode = itemBean.mode;
            Objects.requireNonNull(chargeProtectActivity);
            // Mode 1 maps to "fast charging" and 2 to "eye protection"; any other value, such as
            // 0, keeps "news".
            String type = "news";
            if (clickedMode == 1) {
                type = "fast charging";
            } else if (clickedMode == 2) {
                type = "eye protection";
            }
            JSONObject jSONObject = new JSONObject();
            // If putOpt throws, the stack trace is printed and the event below is still logged,
            // possibly without a type.
            try {
                jSONObject.putOpt("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventLogger.logEvent("event_charging_protection_screensaver_click", jSONObject);
        }
    }

    public ChargeModeClickListener(ChargeProtectActivity.ModeAdapter adapter, ChargeProtectActivity.ModeItem itemBean) {
        this.adapter = adapter;
        this.item = itemBean;
    }
}
