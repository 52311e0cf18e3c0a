// Stand-in for Google Play services internal g: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.appset;

public class g {
}
