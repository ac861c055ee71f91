/*
 * Handles taps on the switch rows of the float-window settings screen. The Integer tag on the
 * tapped view selects the row, and each branch changes the holder's switchView and writes its
 * state to PreferenceStore. The launcher-only row first needs a permission, and turning off the
 * screensaver or charge-protection row goes through a confirmation dialog whose callback changes
 * the switch and saves it. A view without an Integer tag, or with an unknown one, is ignored.
 */
package app.ui.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalritec.cleanapps.ui.activity.ApplyPermissionGuideActivity;
import com.jalritec.cleanapps.ui.activity.FloatWindowSettingsActivity;

import java.util.Objects;

import app.module.common.prefs.PreferenceStore;
import app.module.common.track.EventLogger;
import app.util.ActivityUtils;
import app.util.DialogActionCallback;
import clicktrack.ClickTracker;

public class FloatWindowSwitchClickListener implements View.OnClickListener {
    /**
     * Row being handled; it supplies the activity and the switchView that every branch reads and
     * changes.
     */
    public final FloatWindowSettingsActivity.SettingHolder holder;

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // Each setting row is tagged with its own resource id
        if (view.getTag() != null && (view.getTag() instanceof Integer)) {
            int intValue = ((Integer) view.getTag()).intValue();
            if (intValue == 2131820688) {
                FloatWindowSettingsActivity floatWindowSettingsActivity = this.holder.activity;
                Objects.requireNonNull(floatWindowSettingsActivity);
                // With the permission, the switch flips and its new checked state is saved; the
                // return skips the permission request below.
                if (ActivityUtils.hasPermission(floatWindowSettingsActivity)) {
                    this.holder.switchView.toggle();
                    PreferenceStore.getInstance().putBoolean("float_boost_launcher_only", this.holder.switchView.isChecked());
                    return;
                }
                // Without the permission, the switch and preference stay unchanged while the guide
                // is shown and the permission is requested with code 0.
                ApplyPermissionGuideActivity.showGuide(this.holder.activity, 2131492975, 300);
                ActivityUtils.requestPermission(this.holder.activity, 0);
            } else if (intValue == 2131821453) {
                this.holder.switchView.toggle();
                PreferenceStore.getInstance().putBoolean("float_boost_enable", this.holder.switchView.isChecked());
            } else if (intValue == 2131821682) {
                // Only turning the screensaver off asks for confirmation; turning it on is applied
                // at once below.
                if (this.holder.switchView.isChecked()) {
                    DialogActionCallback closeCallback = new DialogActionCallback() {
                        @Override
                        public void onCancel() {
                            // Cancelling sets the switch back to checked and leaves the stored
                            // value as it was.
                            FloatWindowSwitchClickListener.this.holder.switchView.setChecked(true);
                        }

                        // Called directly below right after dialog.show(), so the show event is
                        // logged once per dialog.
                        public void onShown() {
                            EventLogger.logEvent("event_setting_screensaver_close_dialog_show", null);
                        }

                        @Override
                        public void onConfirm() {
                            EventLogger.logEvent("event_setting_screensaver_close_dialog_confirm", null);
                            // Confirming turns the switch off and saves false under
                            // "screen_locker_enable".
                            FloatWindowSwitchClickListener.this.holder.switchView.setChecked(false);
                            PreferenceStore.getInstance().putBoolean("screen_locker_enable", FloatWindowSwitchClickListener.this.holder.switchView.isChecked());
                        }
                    };
                    Context context = this.holder.switchView.getContext();
                    View dialogView = LayoutInflater.from(context).inflate(2131493045, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886825);
                    // With setCancelable(false), back and outside taps don't close the dialog; the
                    // two buttons wired below do.
                    builder.setView(dialogView).setCancelable(false);
                    AlertDialog dialog = builder.create();
                    // The cancel button gets DialogCancelClickListener, which calls onCancel and
                    // then dismisses; the other button gets ConfirmDismissListener with the same
                    // callback and dialog.
                    dialogView.findViewById(2131296424).setOnClickListener(new ConfirmDismissListener(closeCallback, dialog));
                    dialogView.findViewById(2131296426).setOnClickListener(new DialogCancelClickListener(closeCallback, dialog));
                    dialog.show();
                    closeCallback.onShown();
                    return;
                }
                this.holder.switchView.setChecked(true);
                PreferenceStore.getInstance().putBoolean("screen_locker_enable", this.holder.switchView.isChecked());
            } else if (intValue == 2131821728) {
                if (this.holder.switchView.isChecked()) {
                    DialogActionCallback chargeCallback = new DialogActionCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // The dialog is built only while the switch is checked, so this toggle
                            // turns it off before the false state is saved.
                            FloatWindowSwitchClickListener.this.holder.switchView.toggle();
                            PreferenceStore.getInstance().putBoolean("charge_protect_enable", FloatWindowSwitchClickListener.this.holder.switchView.isChecked());
                        }
                    };
                    FloatWindowSettingsActivity activity = this.holder.activity;
                    View dialogView = LayoutInflater.from(activity).inflate(2131493025, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886825);
                    builder.setView(dialogView).setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialogView.findViewById(2131298532).setOnClickListener(new DialogCancelClickListener(chargeCallback, dialog));
                    dialogView.findViewById(2131298551).setOnClickListener(new ConfirmDismissListener(chargeCallback, dialog));
                    dialog.show();
                    return;
                }
                // Turning charge protection on also resets "charge_protect_mode" to 0 before
                // saving the flag; under ChargeModeClickListener's mapping, mode 0 is logged as
                // "news".
                this.holder.switchView.toggle();
                PreferenceStore.getInstance().putInt("charge_protect_mode", 0);
                PreferenceStore.getInstance().putBoolean("charge_protect_enable", this.holder.switchView.isChecked());
            }
        }
    }

    public FloatWindowSwitchClickListener(FloatWindowSettingsActivity.SettingHolder settingHolder) {
        this.holder = settingHolder;
    }
}
