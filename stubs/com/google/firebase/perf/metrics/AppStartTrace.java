// Stand-in for Firebase internal AppStartTrace: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public Object i;
    public Object j;
}
