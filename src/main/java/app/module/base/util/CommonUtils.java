/*
 * Static helpers for random numbers drawn from one shared Random.
 */
package app.module.base.util;

import java.util.Random;

public final class CommonUtils {
    private static final Random RANDOM = new Random();

    private CommonUtils() {
    }

    /** A random number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // The bound is the count of values: min 3 and max 5 give nextInt(3), which is 0 to 2, so
        // the result is 3 to 5. If max is below min, the bound is zero or less and nextInt throws.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
