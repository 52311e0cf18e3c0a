// Stand-in for library glue internal PlayServicesUtil: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package playservices;

public class PlayServicesUtil {
    public static <R> R cancelAvailabilityErrorNotifications(Object p0) { return null; }
}
