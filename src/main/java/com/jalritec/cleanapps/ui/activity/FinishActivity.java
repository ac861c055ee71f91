/*
 * Shows a module's result page from the extras that start() packs. For the speed-up and anti-virus
 * modules it also offers the floating-window permission in a dialog, but only while
 * ActivityUtils.hasPermission reports that permission missing. The dialog's buttons hand control
 * to either the accelerate or antivirus callback, or to the clear callback. onResume acts only
 * once requestingPermission is true. If the permission is now held it runs FinishResetCallback.
 * Otherwise it builds a second dialog once, guarded by twiceDialogPending, and wires that dialog's
 * buttons after it is shown.
 */
package com.jalritec.cleanapps.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

import app.ui.listener.FinishAccelerateCallback;
import app.ui.listener.FinishAntivirusCallback;
import app.ui.listener.FinishCancelClickListener;
import app.ui.listener.FinishClearCallback;
import app.ui.listener.FinishConfirmClickListener;
import app.ui.listener.FinishExitClickListener;
import app.ui.listener.FinishResetCallback;
import app.util.ActivityUtils;
import app.utils.ResultCallback;

/**
 * The result page of a module. For speed-up and anti-virus it asks for the floating-window
 * permission; returning from the settings without it shows a second dialog.
 */
public class FinishActivity extends AppCompatActivity {
    /**
     * Set from the "module" extra in onCreate; it alone decides whether the permission dialog can
     * appear.
     */
    public String module;
    public boolean launchSplash;
    /**
     * Read in onResume but never set true by the code shown here, so onResume returns at once
     * until something else sets it.
     */
    public boolean requestingPermission;
    /**
     * Keeps the second dialog to a single build, although onResume runs on every return to this
     * page.
     */
    public boolean twiceDialogPending;
    public AlertDialog floatDialog;
    public AlertDialog twiceDialog;

    /**
     * Packs the page's content into extras that onCreate reads back; launchSplash decides whether
     * closing the page opens SplashActivity.
     */
    public static void start(Activity activity, String module, int number, String title, String subtitle, boolean launchSplash) {
        activity.startActivity(new Intent(activity, FinishActivity.class).putExtra("module", module)
                .putExtra("number", number).putExtra("title", title).putExtra("subtitle", subtitle)
                .putExtra("launchSplash", launchSplash));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        Intent intent = getIntent();
        module = intent.getStringExtra("module");
        launchSplash = intent.getBooleanExtra("launchSplash", false);
        // A null or empty title falls back to finish_default_title, while the subtitle is shown
        // exactly as passed, null included.
        String title = intent.getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(title) ? getString(R.string.finish_default_title) : title);
        ((TextView) findViewById(R.id.subtitle)).setText(intent.getStringExtra("subtitle"));
        findViewById(R.id.close_button).setOnClickListener(new FinishExitClickListener(this));
        boolean speedUp = "module_speed_up".equals(module);
        // Both tests must hold: for example, module_speed_up with the permission already granted
        // shows no dialog, and any other module never does.
        if ((speedUp || "module_anti_virus".equals(module)) && !ActivityUtils.hasPermission(this)) {
            // module_speed_up gets the accelerate callback; module_anti_virus is the only other
            // module that reaches this line, so it gets the antivirus callback.
            ResultCallback<Void> open = speedUp ? new FinishAccelerateCallback(this) : new FinishAntivirusCallback(this);
            ResultCallback<Void> clear = new FinishClearCallback(this);
            floatDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.finish_float_permission)
                    .setPositiveButton(R.string.finish_float_open, (d, w) -> open.onResult(null))
                    .setNegativeButton(R.string.cancel, (d, w) -> clear.onResult(null))
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a permission request in progress, a resume is an ordinary one and needs no
        // permission check.
        if (!requestingPermission) {
            return;
        }
        if (ActivityUtils.hasPermission(this)) {
            new FinishResetCallback(this).onResult(null);
        } else if (!twiceDialogPending) {
            twiceDialogPending = true;
            // The buttons start with null listeners because getButton only returns them after
            // show(); the listeners set directly on the buttons below replace the built-in
            // handling, so a tap no longer dismisses the dialog on its own, and
            // setCancelable(false) also blocks back and outside taps.
            twiceDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.finish_twice_permission)
                    .setPositiveButton(R.string.finish_float_open, null)
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(false)
                    .show();
            twiceDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FinishConfirmClickListener(this));
            twiceDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new FinishCancelClickListener(this));
        }
    }

    /** A page opened from outside the app goes on to the app itself when closed. */
    public void onCloseClicked() {
        // Only a page started with launchSplash true opens SplashActivity; otherwise this method
        // starts nothing.
        if (launchSplash) {
            startActivity(new Intent(this, SplashActivity.class));
        }
    }
}
