// Stand-in for library glue internal PlayServicesUtil: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package playservices;

public class PlayServicesUtil {
    public static <R> R cancelAvailabilityErrorNotifications(Object p0) { return null; }
}
