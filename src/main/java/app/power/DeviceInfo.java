package app.power;

/**
 * Fixed identifiers of this build and the server addresses it uses.
 */
public final class DeviceInfo {
    /**
     * The app's id, also stored as the channel id on a first run (the same id 125 AdConfigManager
     * uses).
     */
    public static final String appId = "125";
    /**
     * AppsFlyer dev key; a placeholder, like the other SDK keys of this build.
     */
    public static final String appSecret = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Cloud-scan address that CloudReporter posts to. The build configures no server, so the cloud
     * part fails and a scan ends on its local results; a run points it at a server.
     */
    public static String scanUrl = "";
    /**
     * Link opened from the protection notification; empty means none is configured.
     */
    public static String notificationClickUrl = "";

    private DeviceInfo() {
    }
}
