// Stand-in for Firebase internal AppStartTrace: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public Object i;
    public Object j;
}
