// Stand-in for library glue internal CalendarPeriod: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.type;

public class CalendarPeriod {
    public static <R> R forNumber(Object p0) { return null; }
}
