/*
 * Runnable that moves the user from the notification-access settings screen to the guide screen.
 * It starts the guide activity in a new task and then finishes the settings screen it was given.
 */
package app.ui.listener;

import android.content.Intent;

import com.jalritec.cleanapps.ui.activity.AccessNotificationSettingActivity;
import com.jalritec.cleanapps.ui.activity.NotificationAccessGuideActivity;

public class AccessSettingRedirectTask implements Runnable {
    public final AccessNotificationSettingActivity activity;

    public AccessSettingRedirectTask(AccessNotificationSettingActivity accessNotificationSettingActivity) {
        this.activity = accessNotificationSettingActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, NotificationAccessGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The guide is requested before the settings screen is finished, so that screen closes
        // only after the start call has gone out.
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
