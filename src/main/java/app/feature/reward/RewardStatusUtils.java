/*
 * Reports whether the red packet reward is unlocked by asking FullScreenAdActivity for the flag
 * under a fixed key.
 */
package app.feature.reward;

import com.jalritec.cleanapps.ui.activity.FullScreenAdActivity;

/** Whether the red packet's reward ad has been watched, as FullScreenAdActivity records it. */
public final class RewardStatusUtils {
    private RewardStatusUtils() {
    }

    public static boolean isUnlocked() {
        // The key must match the one the reward is stored under.
        return FullScreenAdActivity.isRewarded("red_packet_enable_reward");
    }
}
