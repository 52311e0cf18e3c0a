// Stand-in for library glue internal DayOfWeek: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.type;

public class DayOfWeek {
    public static <R> R forNumber(Object p0) { return null; }
}
