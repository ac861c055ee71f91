package adsdk.device;

/**
 * Stand-in for the ad SDK's device-info collector (the SDK is not served). The app calls
 * init() once the phone-state permission is granted; the stand-in only records that it ran.
 */
public final class DeviceInfo {
    public static boolean initialized;

    private DeviceInfo() {
    }

    public static void init() {
        initialized = true;
    }
}
