/*
 * Opens the system app-details settings page for this app from the permissions settings screen.
 * The intent carries the activity's own package name and is started for a result with request code
 * 1, so the activity's onActivityResult is called when the user comes back.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalritec.cleanapps.ui.activity.PermissionsSettingActivity;

import java.util.Objects;

import clicktrack.ClickTracker;

public final class PermissionsSettingClickListener implements View.OnClickListener {
    public final PermissionsSettingActivity.DetailHolder holder;

    @Override
    public final void onClick(View view) {
        PermissionsSettingActivity.DetailHolder detailHolder = this.holder;
        Objects.requireNonNull(detailHolder);
        ClickTracker.trackClick(view);
        PermissionsSettingActivity permissionsSettingActivity = detailHolder.activity;
        Objects.requireNonNull(permissionsSettingActivity);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a "package:" URI from the name, which is the form this settings
        // action uses to pick the app.
        intent.setData(Uri.fromParts("package", permissionsSettingActivity.getPackageName(), null));
        permissionsSettingActivity.startActivityForResult(intent, 1);
    }

    public PermissionsSettingClickListener(PermissionsSettingActivity.DetailHolder detailHolder) {
        this.holder = detailHolder;
    }
}
