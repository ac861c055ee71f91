/*
 * Keeps a static handle to the listener while the system has it connected, so cleanAll can clear
 * notifications from anywhere; outside that window cleanAll does nothing and returns 0.
 */
package com.jalritec.cleanapps.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/** The app's notification listener: bound by the system once notification access is granted. */
public class NotificationCleanService extends NotificationListenerService {
    public static NotificationCleanService connected;

    @Override
    public void onListenerConnected() {
        connected = this;
    }

    @Override
    public void onListenerDisconnected() {
        connected = null;
    }

    /** Clears the notifications the listener sees and returns how many of them could be cleared. */
    public static int cleanAll() {
        // Read once into a local, so a disconnect during the call cannot null the reference
        // midway.
        NotificationCleanService service = connected;
        if (service == null) {
            return 0;
        }
        int count = 0;
        // Counted before cancelling, since afterwards the clearable ones are gone; for example, 5
        // active with 2 ongoing returns 3.
        for (StatusBarNotification notification : service.getActiveNotifications()) {
            if (notification.isClearable()) {
                count++;
            }
        }
        service.cancelAllNotifications();
        return count;
    }
}
