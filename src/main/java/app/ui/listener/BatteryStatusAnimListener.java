/*
 * Reveals the battery readings one at a time as an integer animator steps through the values 1 to
 * 6. Each step hides one loading view, shows and fills its text from the BatteryInfo, and raises
 * the activity's progress by 14, up to 84. Steps 1 to 3 show the health, voltage and technology
 * labels; steps 4 to 6 show three time estimates scaled from the remaining value. Any other value
 * does nothing, and a value repeated on later frames redoes the same step.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalritec.cleanapps.ui.activity.BatteryOptimizationActivity;

import app.databinding.BatteryOptimizationBinding;
import app.utils.SystemStateUtils;
import app.system.battery.BatteryInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public final class BatteryStatusAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final BatteryOptimizationActivity activity;
    public final BatteryInfo batteryInfo;

    public BatteryStatusAnimListener(
            BatteryOptimizationActivity batteryOptimizationActivity,
            BatteryInfo batteryInfo) {
        this.activity = batteryOptimizationActivity;
        this.batteryInfo = batteryInfo;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BatteryOptimizationActivity host = this.activity;
        BatteryInfo batteryInfo = this.batteryInfo;
        // Also serves as the technology name compared in step 3; every case returns, so it still
        // holds this text when step 3 runs.
        String str = "Li-poly";
        switch ((Integer) valueAnimator.getAnimatedValue()) {
            case 1:
                ((BatteryOptimizationBinding) host.binding).healthLoading.setVisibility(8);
                ((BatteryOptimizationBinding) host.binding).healthText.setVisibility(0);
                TextView textView = ((BatteryOptimizationBinding) host.binding).healthText;
                // Health codes 2 to 7 each get a fixed label; any other code, including 1, gets
                // the unknown-state label.
                switch (batteryInfo.health) {
                    case 2:
                        str = "良好";
                        break;
                    case 3:
                        str = "温度过高";
                        break;
                    case 4:
                        str = "电量耗尽";
                        break;
                    case 5:
                        str = "电压过高";
                        break;
                    case 6:
                        str = "未知异常";
                        break;
                    case 7:
                        str = "温度低";
                        break;
                    default:
                        str = "未知状态";
                        break;
                }
                textView.setText(str);
                // Progress and its text move in fixed steps of 14, so the six steps end at 84, not
                // 100.
                host.progress = 14;
                ((BatteryOptimizationBinding) host.binding).progressText.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(14)}));
                return;
            // Voltage is divided by 1000 and rounded half-up to one decimal through a decimal
            // string. For example, 4150 gives 4.15 and then 4.2V, with no binary rounding drift.
            case 2:
                ((BatteryOptimizationBinding) host.binding).voltageLoading.setVisibility(8);
                ((BatteryOptimizationBinding) host.binding).voltageText.setVisibility(0);
                ((BatteryOptimizationBinding) host.binding).voltageText.setText(new BigDecimal(Double.toString(((double) batteryInfo.voltage) / 1000.0d)).setScale(1, RoundingMode.HALF_UP).doubleValue() + "V");
                host.progress = 28;
                ((BatteryOptimizationBinding) host.binding).progressText.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(28)}));
                return;
            case 3:
                ((BatteryOptimizationBinding) host.binding).typeLoading.setVisibility(8);
                ((BatteryOptimizationBinding) host.binding).typeText.setVisibility(0);
                TextView textView2 = ((BatteryOptimizationBinding) host.binding).typeText;
                // A null or empty technology gets the unknown-type label. "Li-poly" and "Li-ion"
                // match in any letter case, but the "Ni" prefix test is case-sensitive, so "ni-mh"
                // falls to unknown.
                if (!TextUtils.isEmpty(batteryInfo.technology)) {
                    if (batteryInfo.technology.equalsIgnoreCase(str)) {
                        str = "锂聚合物电池";
                    } else if (batteryInfo.technology.equalsIgnoreCase("Li-ion")) {
                        str = "锂离子电池";
                    } else if (batteryInfo.technology.startsWith("Ni")) {
                        str = "镍电池";
                    } else {
                        str = "未知类型";
                    }
                } else {
                    str = "未知类型";
                }
                textView2.setText(str);
                host.progress = 42;
                ((BatteryOptimizationBinding) host.binding).progressText.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(42)}));
                return;
            // Steps 4 to 6 take remaining times 60 and scale it by 0.8, 0.75 and 0.7. For example,
            // remaining 100 gives 6000, then 4800, 4500 and 4200, which are passed to
            // formatDuration.
            case 4:
                ((BatteryOptimizationBinding) host.binding).firstTimeLoading.setVisibility(8);
                ((BatteryOptimizationBinding) host.binding).firstTimeText.setVisibility(0);
                ((BatteryOptimizationBinding) host.binding).firstTimeText.setText(SystemStateUtils.formatDuration((long) (((double) (batteryInfo.remaining * 60)) * 0.8d), false));
                host.progress = 56;
                ((BatteryOptimizationBinding) host.binding).progressText.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(56)}));
                return;
            case 5:
                ((BatteryOptimizationBinding) host.binding).secondTimeLoading.setVisibility(8);
                ((BatteryOptimizationBinding) host.binding).secondTimeText.setVisibility(0);
                ((BatteryOptimizationBinding) host.binding).secondTimeText.setText(SystemStateUtils.formatDuration((long) (((double) (batteryInfo.remaining * 60)) * 0.75d), false));
                host.progress = 70;
                ((BatteryOptimizationBinding) host.binding).progressText.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(70)}));
                return;
            case 6:
                ((BatteryOptimizationBinding) host.binding).thirdTimeLoading.setVisibility(8);
                ((BatteryOptimizationBinding) host.binding).thirdTimeText.setVisibility(0);
                ((BatteryOptimizationBinding) host.binding).thirdTimeText.setText(SystemStateUtils.formatDuration((long) (((double) (batteryInfo.remaining * 60)) * 0.7d), false));
                host.progress = 84;
                ((BatteryOptimizationBinding) host.binding).progressText.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(84)}));
                return;
            default:
                return;
        }
    }
}
