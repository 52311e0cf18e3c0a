// Stand-in for the Play services minimum-version constant the ad requests check against.
package playservices;

public final class PlayServicesAvailability {
    /** Minimum Play services version the ads need (12.4.51). */
    public static final int MIN_VERSION = 12451000;
    public static final int available = MIN_VERSION;

    private PlayServicesAvailability() {
    }
}
