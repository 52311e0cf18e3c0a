// Stand-in for Google Play services internal LocationListener: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.location;

public class LocationListener {
}
