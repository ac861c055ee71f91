/*
 * Reuses the notify-permission layout as a plain guide: it shows the notification-access text,
 * hides the open button so the page only informs, and finishes when closed.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

/** Shows where notification access is switched on; its close control closes it. */
public class NotificationAccessGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_permission);
        ((TextView) findViewById(R.id.message)).setText(R.string.notification_access_guide);
        findViewById(R.id.open_button).setVisibility(View.GONE);
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }
}
