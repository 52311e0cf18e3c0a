/*
 * Declares no members; it only makes implementing types k_2 subtypes.
 */
package location;

public interface StatusMarker extends com.google.android.gms.common.api.k_2 {}
