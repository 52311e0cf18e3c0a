// Stand-in for library glue internal LocationUpdateCallback: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package location;

public class LocationUpdateCallback {
}
