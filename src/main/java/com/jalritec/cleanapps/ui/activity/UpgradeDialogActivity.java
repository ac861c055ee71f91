/*
 * Shows a non-cancellable update dialog as soon as the screen is created. Its buttons are wired
 * after show() to listeners that receive this activity, as both the screen and the
 * UpgradeCallback, and the dialog. The download listener also gets the url and version code read
 * from the intent extras and the application context.
 */
package com.jalritec.cleanapps.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

import app.ui.listener.UpgradeDialogClickListener;
import app.ui.listener.UpgradeDownloadClickListener;
import app.upgrade.UpgradeCallback;

/**
 * Offers the new version that an update check found (its url and version code come as extras);
 * the dialog's controls close this screen, the download control also fetches the new version.
 */
public class UpgradeDialogActivity extends AppCompatActivity implements UpgradeCallback {
    /**
     * Extra keys the caller fills; only this screen reads them, and only in onCreate.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_VERSION_CODE = "version_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) leaves the two buttons as the only way to close the dialog, and
        // through it this screen.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.upgrade_title)
                .setMessage(R.string.upgrade_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.upgrade_download, null)
                .setCancelable(false)
                .show();
        // Set on the button itself so a click does not dismiss the dialog on its own; the listener
        // receives the dialog to close it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                new UpgradeDialogClickListener(this, this, dialog));
        // A missing version-code extra arrives as 0 and a missing url as null; both are passed to
        // the listener unchanged.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new UpgradeDownloadClickListener(this, this, getIntent().getStringExtra(EXTRA_URL),
                        getApplicationContext(), getIntent().getIntExtra(EXTRA_VERSION_CODE, 0), dialog));
    }
}
