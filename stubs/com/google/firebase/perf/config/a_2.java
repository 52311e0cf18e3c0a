// Stand-in for Firebase internal a_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.perf.config;

public class a_2 {
}
