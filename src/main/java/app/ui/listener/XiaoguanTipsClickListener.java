/*
 * Click handler for one tip row. After recording the click, it compares the tip's title with three
 * fixed titles, logs the matching event and opens that feature. The first opens the charging
 * screen, the second a fragment container page, and the third either a reward ad or the red packet
 * screen depending on unlock state.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.HandlerThread;
import android.view.View;

import com.jalritec.cleanapps.module.track.TrackHelper;
import com.jalritec.cleanapps.ui.activity.ChargeProtectActivity;
import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;
import com.jalritec.cleanapps.ui.activity.FullScreenAdActivity;
import com.jalritec.cleanapps.ui.activity.RedPacketActivity;
import com.jalritec.cleanapps.ui.activity.XiaoguanTipsActivity;

import app.module.common.track.EventLogger;
import app.feature.reward.RewardStatusUtils;
import clicktrack.ClickTracker;

public class XiaoguanTipsClickListener implements View.OnClickListener {
    public final XiaoguanTipsActivity.TipItem item;

    /**
     * Only the tip item is kept; the view holder argument is not stored.
     */
    public XiaoguanTipsClickListener(XiaoguanTipsActivity.TipViewHolder tipViewHolder, XiaoguanTipsActivity.TipItem tipItem) {
        this.item = tipItem;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        String str = this.item.title;
        // Java's switch on a String compares with equals and throws on null, so the title must be
        // non-null. A title matching none of the cases only records the click.
        switch (str) {
            case "充电保护": {
                HandlerThread trackThread = TrackHelper.handlerThread;
                EventLogger.logEvent("event_cleanapps_charging_protection_click", null);
                view.getContext().startActivity(new Intent(view.getContext(), ChargeProtectActivity.class));
                break;
            }
            case "强力加速": {
                HandlerThread trackThread = TrackHelper.handlerThread;
                EventLogger.logEvent("event_cleanapps_powerful_acceleration_click", null);
                // The view's context must be an Activity for this cast and the similar casts
                // below.
                FragmentContainerActivity.start((Activity) view.getContext(), 8, null);
                break;
            }
            case "红包神器": {
                HandlerThread trackThread = TrackHelper.handlerThread;
                EventLogger.logEvent("event_cleanapps_redpacket_remind_click", null);
                // Locked feature: show the reward ad first
                if (!RewardStatusUtils.isUnlocked()) {
                    FullScreenAdActivity.start((Activity) view.getContext(), "red_packet_enable_reward", false);
                    break;
                }
                // Reached only when the feature is already unlocked, since the locked branch
                // breaks out after starting the reward ad.
                RedPacketActivity.start((Activity) view.getContext());
                break;
            }
            default:
                break;
        }
    }
}
