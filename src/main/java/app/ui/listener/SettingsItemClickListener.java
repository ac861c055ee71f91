/*
 * One click handler shared by the settings rows, which are told apart by an Integer tag on each
 * row view. After recording the click and dropping fast repeated clicks, it handles the row in one
 * of two ways. Some rows open a settings subscreen with FLAG_ACTIVITY_SINGLE_TOP, most of them
 * logging an event. The other rows toggle the holder's switch and store its new state in the
 * activity's preferences under a key named after the row.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.view.View;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.FeedBackActivity;
import com.jalritec.cleanapps.ui.activity.FloatWindowSettingsActivity;
import com.jalritec.cleanapps.ui.activity.PermissionsSettingActivity;
import com.jalritec.cleanapps.ui.activity.SettingsActivity;
import com.jalritec.cleanapps.ui.activity.XiaoguanTipsActivity;

import clicktrack.ClickTracker;
import app.module.common.track.EventLogger;
import app.util.FastClickChecker;

public class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsActivity.ItemViewHolder holder;

    public SettingsItemClickListener(SettingsActivity.ItemViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // The fast-click filter runs after the click is tracked, so clicks that are dropped are
        // still recorded.
        if(FastClickChecker.getInstance().isFastClick(v))
            return;

        // Views without an Integer tag, including a null tag, are ignored; the tag, not the view's
        // own id, is what gets compared with the R.id values below.
        if(v.getTag()instanceof Integer) {
            final int id = (int)v.getTag();
            // A tag that matches no case falls through the switch and does nothing.
            switch (id) {
                case R.id.btn_permission: {
                             HandlerThread thread = TrackHelper.handlerThread;
                             EventLogger.logEvent("event_setting_privacy_set_click", null);
                             final Context context = holder.activity;
                             int flag = PermissionsSettingActivity.flag;
                             // With FLAG_ACTIVITY_SINGLE_TOP, a second tap while this screen is
                             // already on top of the task reuses it instead of stacking another
                             // copy.
                             context.startActivity(new Intent(context, PermissionsSettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                         }
                break;
                case R.id.permanent_notification: {
                    // The switch is toggled first and read afterwards, so the stored value is the
                    // new state. An off switch becomes on and true is written under
                    // "permanent_notification".
                    holder.switchView.toggle();
                    holder.activity.preferences.edit().putBoolean("permanent_notification", holder.switchView.isChecked()).apply();

                }
                break;
                case R.id.wifi_protect: {
                    holder.switchView.toggle();
                    // Same toggle-then-store order, under the "wifi_protect" key.
                    holder.activity.preferences.edit().putBoolean("wifi_protect", holder.switchView.isChecked()).apply();
                }
                break;
                case R.id.launcher_hotspot: {
                    holder.switchView.toggle();
                    // Same pattern under "launcher_hotspot"; the three switch rows all go through
                    // holder.switchView, so the holder must be the one bound to the clicked row.
                    holder.activity.preferences.edit().putBoolean("launcher_hotspot", holder.switchView.isChecked()).apply();
                }
                break;
                case R.id.btn_cleanapps_floating: {
                   HandlerThread thread = TrackHelper.handlerThread;
                   EventLogger.logEvent("event_speedup_floating_window_click", null);
                    final Context context = holder.activity;
                    int flag = FloatWindowSettingsActivity.flag;
                    context.startActivity(new Intent(context, FloatWindowSettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
                break;
                case R.id.btn_cleanapps_remind: {
                    final Context context = holder.activity;
                    int flag = XiaoguanTipsActivity.flag;
                    // Unlike the other subscreens, this one is launched before its event is
                    // logged.
                    context.startActivity(new Intent(context, XiaoguanTipsActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    HandlerThread thread = TrackHelper.handlerThread;
                    EventLogger.logEvent("event_cleanapps_remind_click", null);
                }
                break;
                case R.id.btn_suggestion: {
                         HandlerThread thread = TrackHelper.handlerThread;
                         EventLogger.logEvent("event_setting_feedback_click", null);
                         final Context context = holder.activity;
                         int flag = FeedBackActivity.flag;
                         // The feedback screen is opened with the same single-top flag after its
                         // event is logged.
                         context.startActivity(new Intent(context, FeedBackActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                     }
                break;


            }
        }
    }
}
