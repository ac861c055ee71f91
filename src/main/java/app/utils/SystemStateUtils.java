/*
 * Static helpers that format byte counts with 1024-based units and second counts as hours and
 * minutes, and that read a stored speaker clean state and the wall-clock time.
 */
package app.utils;

import java.util.Locale;

import app.module.common.prefs.PreferenceStore;

/** Formatting of sizes and durations, and small pieces of stored state. */
public final class SystemStateUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SystemStateUtils() {
    }

    /** The number and the unit of a byte count, e.g. {"1.5", "MB"}; spaced adds nothing here. */
    public static String[] formatSizeParts(Long bytes, boolean spaced) {
        // A null count is treated as zero bytes.
        double value = bytes == null ? 0 : bytes;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB: 1572864 bytes becomes
        // 1.5 in MB, and counts past TB stay in TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes print as a whole number, such as "512"; larger units keep one decimal.
        String number = unit == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        return new String[]{number, UNITS[unit]};
    }

    /** A byte count as "1.5MB", or "1.5 MB" when spaced. */
    public static String formatSize(long bytes, boolean spaced) {
        String[] parts = formatSizeParts(bytes, spaced);
        return parts[0] + (spaced ? " " : "") + parts[1];
    }

    /** Seconds as hours and minutes, with the seconds too when withSeconds. */
    public static String formatDuration(long seconds, boolean withSeconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds; below an hour only the minutes are
        // shown.
        String text = hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
        return withSeconds ? text + seconds % 60 + "秒" : text;
    }

    /** -1 before any speaker clean, else the modes cleaned so far (see AshMediaCompletionListener). */
    public static int getLastAshCleanState() {
        return PreferenceStore.getInstance().preferences.getInt("last_ash_clean", -1);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
