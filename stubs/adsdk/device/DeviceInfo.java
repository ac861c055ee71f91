package adsdk.device;

/**
 * Stand-in for the ad SDK's device-info collector (the SDK is not served). The app calls
 * init() once the phone-state permission is granted; the stand-in collects nothing.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static void init() {
    }
}
