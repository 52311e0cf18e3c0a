// Stand-in for Firebase internal b_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.perf.util;

public class b_2 {
}
