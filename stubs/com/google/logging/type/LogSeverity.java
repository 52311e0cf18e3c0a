// Stand-in for library glue internal LogSeverity: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.logging.type;

public class LogSeverity {
    public static <R> R forNumber(Object p0) { return null; }
}
