/*
 * On each onResume it checks whether this package has notification-listener access. With access it
 * clears once through NotificationCleanService.cleanAll, shows the count and hands off to
 * NotificationFinishCallback. Without access it opens the first permission screen, then the second
 * on the next return, and finishes on the third return without access. cleanedCount starts at -1
 * so that the clean runs only once.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.service.NotificationCleanService;

import app.module.result.ModuleTrackHelper;
import app.ui.listener.NotificationFinishCallback;

/**
 * Notification clean: clears what the app's notification listener sees. Without notification
 * access it asks for it, a second time when the user comes back without it, then gives up.
 */
public class NotificationCleanActivity extends AppCompatActivity {
    public static final String MODULE = "module_notification_clean";
    public int prompts;
    public int cleanedCount = -1;

    /**
     * The title is formatted with the count, the module is marked used before its result page is
     * shown, and then this screen finishes.
     */
    public static void showResult(NotificationCleanActivity activity) {
        String title = activity.getString(R.string.notification_cleaned, activity.cleanedCount);
        ModuleTrackHelper.markUsed(activity, MODULE);
        ModuleTrackHelper.showResult(activity, MODULE, activity.cleanedCount, title, null, false);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A count of 0 or more means the clean has already run, so later resumes do nothing.
        if (cleanedCount >= 0) {
            return;
        }
        if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            cleanedCount = NotificationCleanService.cleanAll();
            ((TextView) findViewById(R.id.title)).setText(getString(R.string.notification_cleaned, cleanedCount));
            new NotificationFinishCallback(this).onResult(false);
        } else if (prompts < 2) {
            // prompts++ == 0 tests the old value, then increments it. With prompts at 0 the first
            // screen opens and prompts becomes 1; on the next return the second screen opens and
            // prompts becomes 2; on the return after that the activity finishes.
            startActivity(new Intent(this, prompts++ == 0
                    ? CleanNotifyPermissionNotifyActivity.class : CleanNotifyPermission2NotifyActivity.class));
        } else {
            finish();
        }
    }
}
