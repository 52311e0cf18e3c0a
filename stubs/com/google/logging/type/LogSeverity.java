// Stand-in for library glue internal LogSeverity: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.logging.type;

public class LogSeverity {
    public static <R> R forNumber(Object p0) { return null; }
}
