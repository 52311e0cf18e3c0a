// Stand-in for Google Play services internal l_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api;

public class l_2 {
}
